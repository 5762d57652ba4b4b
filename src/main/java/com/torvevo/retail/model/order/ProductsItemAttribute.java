/*
 * Per-product attributes, namely name, price, sku, status and two loosely typed lists, that Gson
 * fills from JSON and Android carries between components as a Parcel. writeToParcel and the Parcel
 * constructor share one layout: three strings, a flagged list, the price, the product id, a second
 * flagged list, name, status and sku. Each list is preceded by a flag byte so that null survives
 * the round trip distinctly from an empty list.
 */
package com.torvevo.retail.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvevo.retail.model.common.Price;

import java.util.ArrayList;
import java.util.List;

public class ProductsItemAttribute implements Parcelable {
    @SerializedName("tax_percent")
    public String taxPercent;

    @SerializedName("image")
    public String image;

    @SerializedName("unique_id")
    public String uniqueId;

    @SerializedName("exceptional_delivery_charge")
    public List<Object> exceptionalDeliveryCharge;

    @SerializedName("price")
    public Price price;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("selected_combination")
    public List<Object> selectedCombination;

    @SerializedName("name")
    public String name;

    @SerializedName("current_status")
    public Status currentStatus;

    @SerializedName("sku")
    public String sku;

    public ProductsItemAttribute(Parcel in) {
        taxPercent = in.readString();
        image = in.readString();
        uniqueId = in.readString();
        // a leading byte of 1 marks that the list follows, 0 that it was null
        if (in.readByte() == 0x01) {
            exceptionalDeliveryCharge = new ArrayList<Object>();
            in.readList(exceptionalDeliveryCharge, Object.class.getClassLoader());
        } else {
            exceptionalDeliveryCharge = null;
        }
        // Price is rebuilt through readValue with its own class loader, so it must be a type
        // writeValue supports; a null price comes back as null.
        price = (Price) in.readValue(Price.class.getClassLoader());
        productId = in.readInt();
        // Same null marker as above, here for the selected combination list.
        if (in.readByte() == 0x01) {
            selectedCombination = new ArrayList<Object>();
            in.readList(selectedCombination, Object.class.getClassLoader());
        } else {
            selectedCombination = null;
        }
        name = in.readString();
        // Status implements Serializable, so writeValue stores it by Java serialization and
        // readValue restores it by deserializing.
        currentStatus = (Status) in.readValue(Status.class.getClassLoader());
        sku = in.readString();
    }

    public static final Creator<ProductsItemAttribute> CREATOR = new Creator<ProductsItemAttribute>() {
        @Override
        public ProductsItemAttribute createFromParcel(Parcel in) {
            return new ProductsItemAttribute(in);
        }

        @Override
        public ProductsItemAttribute[] newArray(int size) {
            return new ProductsItemAttribute[size];
        }
    };

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taxPercent);
        dest.writeString(image);
        dest.writeString(uniqueId);
        // Writes 0 for a null list, or 1 followed by the list; an empty list writes 1 then a
        // zero-length list, so the reader gets an empty list, not null.
        if (exceptionalDeliveryCharge == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(exceptionalDeliveryCharge);
        }
        dest.writeValue(price);
        dest.writeInt(productId);
        if (selectedCombination == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(selectedCombination);
        }
        dest.writeString(name);
        dest.writeValue(currentStatus);
        dest.writeString(sku);
    }
}
