/*
 * Wraps a nested Address with a contact's phone, name and email, parsed by Gson and passed between
 * components as a Parcelable. The Address goes first through writeValue, which stores its
 * Parcelable form, and comes back through readValue; the three strings follow in the same order
 * both ways.
 */
package com.torvevo.retail.model.shippingAddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressAttribute implements Parcelable {
    @SerializedName("address")
    public Address address;
    @SerializedName("phone")
    public String phone;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;

    public AddressAttribute(Parcel in) {
        // The Address class loader lets readValue find Address's CREATOR; the cast expects the
        // first value written to be an Address or null.
        address = (Address) in.readValue(Address.class.getClassLoader());
        phone = in.readString();
        name = in.readString();
        email = in.readString();
    }

    public static final Creator<AddressAttribute> CREATOR = new Creator<AddressAttribute>() {
        @Override
        public AddressAttribute createFromParcel(Parcel in) {
            return new AddressAttribute(in);
        }

        @Override
        public AddressAttribute[] newArray(int size) {
            return new AddressAttribute[size];
        }
    };

    public Address getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(address);
        parcel.writeString(phone);
        parcel.writeString(name);
        parcel.writeString(email);
    }
}
