/*
 * Holds a set of text fields read from JSON (keywords, footer, name, warranty support, header) and
 * a nested Description, and carries them across Android components in a Parcel. The Parcel
 * constructor reads the fields in exactly the order that writeToParcel writes them: keywords,
 * footer, name, warrantySupport, description, header.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class En implements Parcelable {
   
   @SerializedName("keywords")
   public String keywords;
   
   @SerializedName("footer")
   public String footer;
   
   @SerializedName("name")
   public String name;
   
   @SerializedName("warranty_support")
   public String warrantySupport;
   
   @SerializedName("description")
   public Description description;
   
   @SerializedName("header")
   public String header;
   
   
   public En(Parcel in) {
      keywords = in.readString();
      footer = in.readString();
      name = in.readString();
      warrantySupport = in.readString();
      // Description goes through readValue with its own class loader, which Parcel needs to
      // recreate that type. A null description written by writeValue comes back as null.
      description = (Description) in.readValue(Description.class.getClassLoader());
      header = in.readString();
   }
   
   /**
    * Android looks up this static field by name to rebuild En objects from a Parcel. newArray only
    * allocates an empty array of the requested size.
    */
   public static final Creator<En> CREATOR = new Creator<En>() {
      @Override
      public En createFromParcel(Parcel in) {
         return new En(in);
      }
      
      @Override
      public En[] newArray(int size) {
         return new En[size];
      }
   };
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   public Description getDescription() {
      return description;
   }
   
   public String getName() {
      return name;
   }
   
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(keywords);
      dest.writeString(footer);
      dest.writeString(name);
      dest.writeString(warrantySupport);
      dest.writeValue(description);
      dest.writeString(header);
   }
}
