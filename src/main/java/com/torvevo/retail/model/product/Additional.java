/*
 * Holds fourteen string fields that Gson fills from the JSON keys named in each SerializedName,
 * and makes the object Parcelable so it can travel between Android components. The Parcel
 * constructor, reached through CREATOR, reads the strings back in exactly the sequence
 * writeToParcel writes them. That sequence differs from the declaration order. Parcel strings
 * carry no field names, so both methods must always change together.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Additional implements Parcelable{

    @SerializedName("i_100_130")
    public String i100130;

    @SerializedName("i_50_65")
    public String i5065;

    @SerializedName("i_1500_1950")
    public String i15001950;

    @SerializedName("i_1820_1400")
    public String i18201400;

    @SerializedName("i_260_200")
    public String i260200;

    @SerializedName("i_350_350")
    public String i350350;

    @SerializedName("i_1000_1300")
    public String i10001300;

    @SerializedName("i_400_520")
    public String i400520;

    @SerializedName("i_350_455")
    public String i350455;

    @SerializedName("web_featured")
    public String webFeatured;

    @SerializedName("i_600_780")
    public String i600780;

    @SerializedName("i_800_1040")
    public String i8001040;

    @SerializedName("i_500_630")
    public String i500630;

    @SerializedName("i_200_260")
    public String i200260;

    /**
     * Consumes fourteen strings by position, and a null written by writeString comes back as null.
     * Adding, removing or reordering a read here without the same change in writeToParcel shifts
     * every later field. For example, swapping the reads of webFeatured and i260200 would silently
     * exchange their values.
     */
    public Additional(Parcel in) {
        i100130 = in.readString();
        i5065 = in.readString();
        i15001950 = in.readString();
        webFeatured = in.readString();
        i260200 = in.readString();
        i350350 = in.readString();
        i10001300 = in.readString();
        i400520 = in.readString();
        i350455 = in.readString();
        i8001040 = in.readString();
        i500630 = in.readString();
        i200260 = in.readString();
        i600780 = in.readString();
        i18201400 = in.readString();
    }

    public static final Creator<Additional> CREATOR = new Creator<Additional>() {
        @Override
        public Additional createFromParcel(Parcel in) {
            return new Additional(in);
        }

        @Override
        public Additional[] newArray(int size) {
            return new Additional[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(i100130);
        parcel.writeString(i5065);
        parcel.writeString(i15001950);
        parcel.writeString(webFeatured);
        parcel.writeString(i260200);
        parcel.writeString(i350350);
        parcel.writeString(i10001300);
        parcel.writeString(i400520);
        parcel.writeString(i350455);
        parcel.writeString(i8001040);
        parcel.writeString(i500630);
        parcel.writeString(i200260);
        parcel.writeString(i600780);
        parcel.writeString(i18201400);
    }
}
