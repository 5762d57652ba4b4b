/*
 * Holds one price breakdown that Gson fills from the JSON keys on its fields, and carries it
 * between Android components as a Parcelable. The Parcel constructor reads back the fields
 * writeToParcel writes, in the same order: five doubles, one int, then a double. Both methods must
 * be changed together.
 */
package com.torvevo.retail.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Price implements Parcelable {

    @SerializedName("price_without_vat")
    public double priceWithoutVat;

    @SerializedName("tax_amount")
    public double taxAmount;

    @SerializedName("discount_amount")
    public double discountAmount;

    @SerializedName("sell")
    public double sell;

    @SerializedName("tax_price")
    public double taxPrice;

    @SerializedName("discount_type")
    public int discountType;

    @SerializedName("regular")
    public double regular;

    /**
     * A Parcel stores no field names, so these reads must follow writeToParcel's order exactly.
     * Reordering or adding a field on only one side shifts every later value.
     */
    public Price(Parcel in) {
        this.priceWithoutVat = in.readDouble();
        this.taxAmount = in.readDouble();
        this.discountAmount = in.readDouble();
        this.sell = in.readDouble();
        this.taxPrice = in.readDouble();
        this.discountType = in.readInt();
        this.regular = in.readDouble();
    }

    public double getDiscountAmount(){
        return discountAmount;
    }

    public double getTaxAmount(){
        return taxAmount;
    }

    public double getRegular() {
        return regular;
    }

    public double getSell() {
        return sell;
    }

    /**
     * The Android framework uses this to rebuild Price objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(priceWithoutVat);
        dest.writeDouble(taxAmount);
        dest.writeDouble(discountAmount);
        dest.writeDouble(sell);
        dest.writeDouble(taxPrice);
        dest.writeInt(discountType);
        dest.writeDouble(regular);
    }

}
