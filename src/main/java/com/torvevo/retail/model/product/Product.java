/*
 * Represents a product from JSON as a numeric id, a type string, an Attribute object and a
 * Relationships object that leads to its supplier and brand. Because Product is Parcelable, the
 * whole tree is written and read in the order id, attribute, relationships, type. The nested
 * objects travel through writeValue and readValue.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable {
   
   @SerializedName("attribute")
   public Attribute attribute;
   
   @SerializedName("id")
   public int id;
   
   @SerializedName("type")
   public String type;
   
   @SerializedName("relationships")
   public Relationships relationships;
   
   
   public Product(Parcel in) {
      id = in.readInt();
      // Both nested objects are read with their own class's loader so Parcel can recreate them. A
      // null that was written comes back as null.
      attribute = (Attribute) in.readValue(Attribute.class.getClassLoader());
      relationships = (Relationships) in.readValue(Relationships.class.getClassLoader());
      type = in.readString();
   }
   
   public static final Creator<Product> CREATOR = new Creator<Product>() {
      @Override
      public Product createFromParcel(Parcel in) {
         return new Product(in);
      }
      
      @Override
      public Product[] newArray(int size) {
         return new Product[size];
      }
   };
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   public Attribute getAttribute() {
      return attribute;
   }
   
   public int getId() {
      return id;
   }
   
   public Relationships getRelationships() {
      return relationships;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The id goes first as an int, and the constructor also reads it first. A new field has to
      // be added at the same position on both sides.
      dest.writeInt(id);
      dest.writeValue(attribute);
      dest.writeValue(relationships);
      dest.writeString(type);
   }
}
