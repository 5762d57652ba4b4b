/*
 * Holds a supplier's logo and banner strings from JSON. It writes them to a Parcel as two strings,
 * logo and then banner, and reads them back in the same order. A null value survives the round
 * trip.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SupplierImages implements Parcelable {
   
   @SerializedName("logo")
   public String logo;
   
   @SerializedName("banner")
   public String banner;
   
   
   public SupplierImages(Parcel in) {
      logo = in.readString();
      banner = in.readString();
   }
   
   public static final Creator<SupplierImages> CREATOR = new Creator<SupplierImages>() {
      @Override
      public SupplierImages createFromParcel(Parcel in) {
         return new SupplierImages(in);
      }
      
      @Override
      public SupplierImages[] newArray(int size) {
         return new SupplierImages[size];
      }
   };
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(logo);
      dest.writeString(banner);
   }
}
