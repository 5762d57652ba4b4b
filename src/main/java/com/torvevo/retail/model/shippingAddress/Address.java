/*
 * Holds one shipping address as Gson maps it from JSON keys, and carries it between Android
 * components as a Parcelable. writeToParcel writes the eleven string fields in a fixed sequence.
 * The Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the
 * two lists must stay aligned.
 */
package com.torvevo.retail.model.shippingAddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable{
    @SerializedName("area")
    public String area;
    @SerializedName("country")
    public String country;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address2")
    public String address2;
    @SerializedName("city")
    public String city;
    @SerializedName("address1")
    public String address1;
    @SerializedName("post_code")
    public String postCode;
    @SerializedName("name")
    public String name;
    @SerializedName("post_code_id")
    public String postCodeId;
    @SerializedName("type")
    public String type;
    @SerializedName("email")
    public String email;


    /**
     * Reads strings by position, not by name. Adding, removing or reordering a field here without
     * the same change in writeToParcel shifts every later value into the wrong field; swapping
     * city and address1, for example, would put the street line into city.
     */
    public Address(Parcel in) {
        area = in.readString();
        country = in.readString();
        phone = in.readString();
        address2 = in.readString();
        city = in.readString();
        address1 = in.readString();
        postCode = in.readString();
        name = in.readString();
        postCodeId = in.readString();
        type = in.readString();
        email = in.readString();
    }

    /**
     * Lets Android rebuild an Address from a Parcel; newArray returns an array of the given size
     * whose slots are all null.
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

    public String getPostCodeId() {
        return postCodeId;
    }

    public String getEmail() {
        return email;
    }

    public String getArea() {
        return area;
    }

    public String getType() {
        return type;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString also accepts null and the matching readString returns null, so fields Gson left
     * unset survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(area);
        parcel.writeString(country);
        parcel.writeString(phone);
        parcel.writeString(address2);
        parcel.writeString(city);
        parcel.writeString(address1);
        parcel.writeString(postCode);
        parcel.writeString(name);
        parcel.writeString(postCodeId);
        parcel.writeString(type);
        parcel.writeString(email);
    }
}
