/*
 * Shipping address that Gson fills from JSON and that Android can pass between components as a
 * Parcel. The parcel holds seven strings written by writeToParcel and read back by the Parcel
 * constructor in the same order, so the two must change together.
 */
package com.torvevo.retail.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {
    @SerializedName("area")
    public String area;

    @SerializedName("country")
    public String country;

    @SerializedName("address2")
    public String address2;

    @SerializedName("city")
    public String city;

    @SerializedName("address1")
    public String address1;

    @SerializedName("post_code")
    public String postCode;

    @SerializedName("state")
    public String state;

    /**
     * Reads the strings in the exact order writeToParcel wrote them; swapping two reads would
     * silently put, for example, city into address2.
     */
    public Address(Parcel in) {
        area = in.readString();
        country = in.readString();
        address2 = in.readString();
        city = in.readString();
        address1 = in.readString();
        postCode = in.readString();
        state = in.readString();
    }

    /**
     * Android uses this to rebuild addresses, and arrays of them, from a Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getAddress1() {
        return address1;
    }

    public String getPostCode() {
        return postCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(country);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(address1);
        dest.writeString(postCode);
        dest.writeString(state);
    }
}
