/*
 * Wraps one name/value string pair filled by Gson, which is parcelled as two strings, name then
 * value, and read back in that same order by the Parcel constructor.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DynamicContent implements Parcelable{

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    /**
     * Both fields are Strings, so swapping these reads would not fail. It would instead silently
     * exchange name and value.
     */
    public DynamicContent(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public static final Creator<DynamicContent> CREATOR = new Creator<DynamicContent>() {
        @Override
        public DynamicContent createFromParcel(Parcel in) {
            return new DynamicContent(in);
        }

        @Override
        public DynamicContent[] newArray(int size) {
            return new DynamicContent[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }


}
