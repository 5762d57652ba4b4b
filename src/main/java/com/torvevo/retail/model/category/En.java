/*
 * Holds a category's text and image block: name, description, an Image, and keywords, footer and
 * header, which are typed as Object because their JSON shape is not fixed. Gson fills the fields,
 * and the Parcelable methods write and read all six in one shared order.
 */
package com.torvevo.retail.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class En implements Parcelable {

    @SerializedName("image")
    public Image image;

    @SerializedName("keywords")
    public Object keywords;

    @SerializedName("footer")
    public Object footer;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("header")
    public Object header;

    public En(Parcel in) {
        image = (Image) in.readValue(Image.class.getClassLoader());
        // Whatever Gson placed in these Object fields, such as a string, number, map or list, is
        // read back here from the same slot in which writeValue stored it.
        keywords = in.readValue(Object.class.getClassLoader());
        footer = in.readValue(Object.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        header = in.readValue(Object.class.getClassLoader());
    }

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

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes image, keywords, footer, name, description and header in that sequence. The Parcel
     * constructor must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(image);
        dest.writeValue(keywords);
        dest.writeValue(footer);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(header);
    }
}
