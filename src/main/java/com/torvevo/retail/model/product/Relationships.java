/*
 * Groups the Supplier and the Brand that a Product refers to. Both are mapped from JSON and cross
 * a Parcel through writeValue and readValue, supplier first and then brand. Either one may be null
 * and is restored as null.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Relationships implements Parcelable {
   
   @SerializedName("supplier")
   public Supplier supplier;
   
   @SerializedName("brand")
   public Brand brand;
   
   
   public Relationships(Parcel in) {
      // Each read passes the class loader of its target class so Parcel can rebuild the nested
      // object. The reads run in the same order as the writes.
      supplier = (Supplier) in.readValue(Supplier.class.getClassLoader());
      brand = (Brand) in.readValue(Brand.class.getClassLoader());
   }
   
   public static final Creator<Relationships> CREATOR = new Creator<Relationships>() {
      @Override
      public Relationships createFromParcel(Parcel in) {
         return new Relationships(in);
      }
      
      @Override
      public Relationships[] newArray(int size) {
         return new Relationships[size];
      }
   };
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   public Brand getBrand() {
      return brand;
   }
   
   public Supplier getSupplier() {
      return supplier;
   }
   
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(supplier);
      dest.writeValue(brand);
   }
}
