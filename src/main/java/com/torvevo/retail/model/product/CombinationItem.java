/*
 * Pairs one attribute with its chosen value inside a variant's combination list, holding the
 * attribute id and names plus the value's int id and name, as Gson fills them. It parcels the five
 * fields in an order that differs from the declarations, and the Parcel constructor must read them
 * in that same order.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CombinationItem implements Parcelable{

    @SerializedName("attr_display_name")
    public String attrDisplayName;

    @SerializedName("value")
    public int value;

    @SerializedName("attr_id")
    public int attrId;

    @SerializedName("value_name")
    public String valueName;

    @SerializedName("attr_name")
    public String attrName;

    /**
     * Alternates strings and ints. A shifted read would make readInt consume string data and
     * misread every later field, so keep this in step with writeToParcel.
     */
    public CombinationItem(Parcel in) {
        attrName = in.readString();
        value = in.readInt();
        valueName = in.readString();
        attrId = in.readInt();
        attrDisplayName = in.readString();
    }

    public static final Creator<CombinationItem> CREATOR = new Creator<CombinationItem>() {
        @Override
        public CombinationItem createFromParcel(Parcel in) {
            return new CombinationItem(in);
        }

        @Override
        public CombinationItem[] newArray(int size) {
            return new CombinationItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attrName);
        dest.writeInt(value);
        dest.writeString(valueName);
        dest.writeInt(attrId);
        dest.writeString(attrDisplayName);
    }
}
