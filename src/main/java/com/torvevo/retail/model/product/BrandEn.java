/*
 * Carries six text fields of a brand as Gson reads them from the named keys, and parcels them as a
 * flat run of strings. writeToParcel and the Parcel constructor use the same order, which here
 * matches declaration order.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BrandEn implements Parcelable{

    @SerializedName("keywords")
    public String keywords;

    @SerializedName("footer")
    public String footer;

    @SerializedName("name")
    public String name;

    @SerializedName("warranty_support")
    public String warrantySupport;

    @SerializedName("description")
    public String description;

    @SerializedName("header")
    public String header;

    /**
     * Every field is a String, so a misordered read would not throw. It would instead put, for
     * instance, the footer text into keywords. Keep this sequence identical to writeToParcel. Null
     * strings round-trip as null.
     */
    public BrandEn(Parcel in) {
        keywords = in.readString();
        footer = in.readString();
        name = in.readString();
        warrantySupport = in.readString();
        description = in.readString();
        header = in.readString();
    }

    public static final Creator<BrandEn> CREATOR = new Creator<BrandEn>() {
        @Override
        public BrandEn createFromParcel(Parcel in) {
            return new BrandEn(in);
        }

        @Override
        public BrandEn[] newArray(int size) {
            return new BrandEn[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keywords);
        dest.writeString(footer);
        dest.writeString(name);
        dest.writeString(warrantySupport);
        dest.writeString(description);
        dest.writeString(header);
    }
}
