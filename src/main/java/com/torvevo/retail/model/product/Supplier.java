/*
 * Represents a supplier with an id, a type and a SupplierAttribute that holds its images, its En
 * text fields and a warehouse list. The parcel layout matches Product's pattern: id as an int,
 * then the attribute through writeValue, then type as a string, read back in that order.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Supplier implements Parcelable {
   @SerializedName("attribute")
   public SupplierAttribute attribute;
   
   @SerializedName("id")
   public int id;
   
   @SerializedName("type")
   public String type;
   
   public Supplier(Parcel in) {
      id = in.readInt();
      attribute = (SupplierAttribute) in.readValue(SupplierAttribute.class.getClassLoader());
      type = in.readString();
   }
   
   public static final Creator<Supplier> CREATOR = new Creator<Supplier>() {
      @Override
      public Supplier createFromParcel(Parcel in) {
         return new Supplier(in);
      }
      
      @Override
      public Supplier[] newArray(int size) {
         return new Supplier[size];
      }
   };
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   /**
    * Only the attribute has a getter, so id and type are reached through the public fields.
    */
   public SupplierAttribute getAttribute() {
      return attribute;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(id);
      dest.writeValue(attribute);
      dest.writeString(type);
   }
}
