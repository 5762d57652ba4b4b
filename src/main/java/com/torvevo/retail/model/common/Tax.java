/*
 * Holds a tax's nature label and its percentage, which Gson maps from JSON, and makes them
 * Parcelable.
 */
package com.torvevo.retail.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Tax implements Parcelable {
    @SerializedName("nature")
    public String nature;

    @SerializedName("percent")
    public double percent;

    /**
     * Reads the string before the double, matching writeToParcel. readString returns null when a
     * null nature was written.
     */
    public Tax(Parcel in) {
        this.nature = in.readString();
        this.percent = in.readDouble();
    }

    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new Tax(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nature);
        dest.writeDouble(percent);
    }
}
