/*
 * Represents one image entry from JSON whose name, label, type, order and url are all strings, and
 * passes it through a Parcel. The parcel order is name, label, type, url, order, so url comes
 * before order even though the fields are declared the other way round. Both the constructor and
 * writeToParcel must keep that order.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImagesItem implements Parcelable {
   
   @SerializedName("name")
   public String name;
   
   @SerializedName("label")
   public String label;
   
   @SerializedName("type")
   public String type;
   
   @SerializedName("order")
   public String order;
   
   @SerializedName("url")
   public String url;
   
   
   public ImagesItem(Parcel in) {
      name = in.readString();
      label = in.readString();
      type = in.readString();
      url = in.readString();
      order = in.readString();
   }
   
   public static final Creator<ImagesItem> CREATOR = new Creator<ImagesItem>() {
      @Override
      public ImagesItem createFromParcel(Parcel in) {
         return new ImagesItem(in);
      }
      
      @Override
      public ImagesItem[] newArray(int size) {
         return new ImagesItem[size];
      }
   };
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   /**
    * Only url has a getter, so callers read the other fields directly.
    */
   public String getUrl() {
      return url;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(name);
      dest.writeString(label);
      dest.writeString(type);
      dest.writeString(url);
      dest.writeString(order);
   }
}
