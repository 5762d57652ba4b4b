/*
 * Holds four image strings for a category (large, parent thumbnail, icon and banner), filled from
 * JSON by Gson and passed between Android components as a Parcel. Only strings are written, so a
 * null field stays null after the round trip through writeString and readString.
 */
package com.torvevo.retail.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Image implements Parcelable {

    @SerializedName("large")
    public String large;

    @SerializedName("parent_thumbnail")
    public String parentThumbnail;

    @SerializedName("icon")
    public String icon;

    @SerializedName("banner")
    public String banner;

    /**
     * Reads the four strings in the same order that writeToParcel writes them: large,
     * parentThumbnail, icon, banner.
     */
    public Image(Parcel in) {
        large = in.readString();
        parentThumbnail = in.readString();
        icon = in.readString();
        banner = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getLarge() {
        return large;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(large);
        dest.writeString(parentThumbnail);
        dest.writeString(icon);
        dest.writeString(banner);
    }
}
