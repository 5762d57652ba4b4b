/*
 * Holds the short and long text of a product description, mapped from the JSON keys short and
 * long, and parcels them as two strings in that order.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Description implements Parcelable{

    /**
     * short and long are Java keywords, so SerializedName maps these JSON keys onto
     * shortDescription and longDescription.
     */
    @SerializedName("short")
    public String shortDescription;

    @SerializedName("long")
    public String longDescription;

    /**
     * The short text is read first because writeToParcel writes it first. Null strings come back
     * as null.
     */
    public Description(Parcel in) {
        shortDescription = in.readString();
        longDescription = in.readString();
    }

    public static final Creator<Description> CREATOR = new Creator<Description>() {
        @Override
        public Description createFromParcel(Parcel in) {
            return new Description(in);
        }

        @Override
        public Description[] newArray(int size) {
            return new Description[size];
        }
    };

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
    }
}
