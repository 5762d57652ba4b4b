/*
 * One entry of the shipping address list: an id and type plus the AddressAttribute holding contact
 * and address details. Its Parcelable form nests the attribute through writeValue and readValue,
 * which in turn nests Address, so parcelling one AddressData carries the whole tree.
 */
package com.torvevo.retail.model.shippingAddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressData implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("attribute")
    public AddressAttribute addressAttribute;
    @SerializedName("type")
    public String type;

    /**
     * Reads id, attribute, then type, matching the order writeToParcel writes them; changing one
     * side alone misreads the rest.
     */
    public AddressData(Parcel in) {
        id = in.readString();
        addressAttribute = (AddressAttribute) in.readValue(AddressAttribute.class.getClassLoader());
        type = in.readString();
    }

    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };

    public AddressAttribute getAddressAttribute() {
        return addressAttribute;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeValue(addressAttribute);
        parcel.writeString(type);
    }
}
