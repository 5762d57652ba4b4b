/*
 * Product line inside a supplier's order that Android can carry between components as a Parcel.
 * The layout is quantity, id, the nested attribute, then type, and the constructor must read it in
 * that order.
 */
package com.torvevo.retail.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductsItem implements Parcelable {
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("attribute")
    public ProductsItemAttribute attribute;

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public String type;

    public ProductsItem(Parcel in) {
        // id is read second, matching writeToParcel rather than the field declaration order.
        quantity = in.readInt();
        id = in.readInt();
        // readValue rebuilds the attribute through its Parcelable CREATOR, found via the class
        // loader passed here; a null attribute round-trips as null.
        attribute = (ProductsItemAttribute) in.readValue(ProductsItemAttribute.class.getClassLoader());
        type = in.readString();
    }

    public static final Creator<ProductsItem> CREATOR = new Creator<ProductsItem>() {
        @Override
        public ProductsItem createFromParcel(Parcel in) {
            return new ProductsItem(in);
        }

        @Override
        public ProductsItem[] newArray(int size) {
            return new ProductsItem[size];
        }
    };

    public ProductsItemAttribute getAttribute() {
        return attribute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quantity);
        dest.writeInt(id);
        dest.writeValue(attribute);
        dest.writeString(type);
    }

    public int getQuantity() {
        return quantity;
    }
}
