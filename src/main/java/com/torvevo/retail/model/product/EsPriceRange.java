/*
 * Holds a price range from JSON "max_price" and "min_price" and passes it through a Parcel as two
 * doubles, max first and then min, in both directions.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EsPriceRange implements Parcelable {
   @SerializedName("max_price")
   public double maxPrice;
   
   @SerializedName("min_price")
   public double minPrice;
   
   
   
   public static final Creator<EsPriceRange> CREATOR = new Creator<EsPriceRange>() {
      @Override
      public EsPriceRange createFromParcel(Parcel in) {
         return new EsPriceRange(in);
      }
      
      @Override
      public EsPriceRange[] newArray(int size) {
         return new EsPriceRange[size];
      }
   };
   
   public double getMaxPrice() {
      return maxPrice;
   }
   
   public double getMinPrice() {
      return minPrice;
   }
   
   /**
    * The read order must match writeToParcel. If one side were swapped, a written max of 50.0 and
    * min of 10.0 would come back as max 10.0 and min 50.0, with no error.
    */
   public EsPriceRange(Parcel in) {
      maxPrice = in.readDouble();
      minPrice = in.readDouble();
   }
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeDouble(maxPrice);
      dest.writeDouble(minPrice);
   }
}
