/*
 * Describes one variant attribute, with its name, display name, id, slug, useInFilter and
 * isColorImage values, plus a list of ValuesItem options, as Gson fills them. writeToParcel puts
 * the values list first, behind a presence byte, followed by the scalar fields, and the Parcel
 * constructor reads everything back in that same order.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttributeDataItem implements Parcelable{

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public int id;

    @SerializedName("use_in_filter")
    public int useInFilter;

    /**
     * Restored as null when the flag byte is 0x00, or as a possibly empty list when it is 0x01.
     */
    @SerializedName("values")
    public List<ValuesItem> values;

    /**
     * Held as a String rather than a boolean or int, so it is parcelled with writeString. Any
     * yes/no meaning is left to callers.
     */
    @SerializedName("is_color_image")
    public String isColorImage;

    @SerializedName("slug")
    public String slug;

    /**
     * The flag byte for values must be read first because writeToParcel writes the list before
     * name. Reading a scalar first would take the flag byte as part of that value and shift
     * everything after it.
     */
    public AttributeDataItem(Parcel in) {
        if (in.readByte() == 0x01) {
            values = new ArrayList<>();
            in.readList(values, ValuesItem.class.getClassLoader());
        } else {
            values = null;
        }
        name = in.readString();
        id = in.readInt();
        displayName = in.readString();
        useInFilter = in.readInt();
        isColorImage = in.readString();
        slug = in.readString();
    }

    public static final Creator<AttributeDataItem> CREATOR = new Creator<AttributeDataItem>() {
        @Override
        public AttributeDataItem createFromParcel(Parcel in) {
            return new AttributeDataItem(in);
        }

        @Override
        public AttributeDataItem[] newArray(int size) {
            return new AttributeDataItem[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public List<ValuesItem> getValues() {
        return values;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (values == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(values);
        }
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(displayName);
        dest.writeInt(useInFilter);
        dest.writeString(isColorImage);
        dest.writeString(slug);
    }
}
