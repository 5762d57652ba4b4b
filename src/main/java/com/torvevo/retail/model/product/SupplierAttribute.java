/*
 * Groups a supplier's images, its En text fields and a list of warehouse strings. The parcel
 * layout is images, then en, then one flag byte, followed by the list only when the flag says it
 * is present. The flag lets the constructor tell a null list from an empty one.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SupplierAttribute implements Parcelable {
   
   @SerializedName("images")
   public SupplierImages images;
   
   @SerializedName("warehouse")
   public List<String> warehouse;
   
   @SerializedName("en")
   public En en;
   
   
   public SupplierAttribute(Parcel in) {
      images = (SupplierImages) in.readValue(SupplierImages.class.getClassLoader());
      en = (En) in.readValue(En.class.getClassLoader());
      // A flag of 0x01 means writeToParcel wrote the list, and readList then fills the new
      // ArrayList. Any other byte leaves warehouse null, so a null list comes back null and an
      // empty list comes back empty.
      if (in.readByte() == 0x01) {
         warehouse = new ArrayList<String>();
         in.readList(warehouse, String.class.getClassLoader());
      } else {
         warehouse = null;
      }
   }
   
   public static final Creator<SupplierAttribute> CREATOR = new Creator<SupplierAttribute>() {
      @Override
      public SupplierAttribute createFromParcel(Parcel in) {
         return new SupplierAttribute(in);
      }
      
      @Override
      public SupplierAttribute[] newArray(int size) {
         return new SupplierAttribute[size];
      }
   };
   
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   public En getEn() {
      return en;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(images);
      dest.writeValue(en);
      // The flag byte must be written right after en and before the list, because the constructor
      // reads it at that point.
      if (warehouse == null) {
         dest.writeByte((byte) (0x00));
      } else {
         dest.writeByte((byte) (0x01));
         dest.writeList(warehouse);
      }
   }
}
