/*
 * Holds an amount with its maximum and minimum, which Gson maps from JSON, and passes it between
 * Android components as a Parcelable. The values travel as three ints in the order amount,
 * maximum, minimum. The Parcel constructor must read them in the same order that writeToParcel
 * writes them.
 */
package com.torvevo.retail.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Quantity implements Parcelable {
    @SerializedName("amount")
    public int amount;

    @SerializedName("maximum")
    public int maximum;

    @SerializedName("minimum")
    public int minimum;

    public Quantity(Parcel in) {
        this.amount = in.readInt();
        this.maximum = in.readInt();
        this.minimum = in.readInt();
    }

    public int getAmount() {
        return amount;
    }

    public int getMaximum() {
        return maximum;
    }

    /**
     * Lets the framework recreate Quantity objects and arrays from a Parcel.
     */
    public static final Creator<Quantity> CREATOR = new Creator<Quantity>() {
        @Override
        public Quantity createFromParcel(Parcel in) {
            return new Quantity(in);
        }

        @Override
        public Quantity[] newArray(int size) {
            return new Quantity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeInt(maximum);
        dest.writeInt(minimum);
    }
}
