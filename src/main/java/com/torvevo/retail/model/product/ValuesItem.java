/*
 * Represents one value entry from JSON with an id, value text, slug, colour code and two image
 * strings, and passes it through a Parcel. The parcel order is image, imageUrl, id, value, slug,
 * colorCode, which differs from the order the fields are declared in. The constructor and
 * writeToParcel must stay in step.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ValuesItem implements Parcelable {
   @SerializedName("slug")
   public String slug;
   
   @SerializedName("image")
   public String image;
   
   @SerializedName("id")
   public int id;
   
   @SerializedName("color_code")
   public String colorCode;
   
   @SerializedName("image_url")
   public String imageUrl;
   
   @SerializedName("value")
   public String value;
   
   
   public ValuesItem(Parcel in) {
      image = in.readString();
      imageUrl = in.readString();
      // The id is read as an int between string reads. If any read moved past it without the
      // matching write moving too, the int and string data would be misread and every later field
      // would come back wrong.
      id = in.readInt();
      value = in.readString();
      slug = in.readString();
      colorCode = in.readString();
   }
   
   public static final Creator<ValuesItem> CREATOR = new Creator<ValuesItem>() {
      @Override
      public ValuesItem createFromParcel(Parcel in) {
         return new ValuesItem(in);
      }
      
      @Override
      public ValuesItem[] newArray(int size) {
         return new ValuesItem[size];
      }
   };
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   public String getColorCode() {
      return colorCode;
   }
   
   public int getId() {
      return id;
   }
   
   public String getImageUrl() {
      return imageUrl;
   }
   
   public String getValue() {
      return value;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(image);
      dest.writeString(imageUrl);
      dest.writeInt(id);
      dest.writeString(value);
      dest.writeString(slug);
      dest.writeString(colorCode);
   }
}
