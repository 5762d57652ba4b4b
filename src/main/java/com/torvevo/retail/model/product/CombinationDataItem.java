/*
 * Describes one purchasable variant: its child product id, quantity, max cart quantity, price,
 * sku, images, and the CombinationItem list naming the attribute values that make up the variant,
 * plus several int fields from keys prefixed exceptional_. It is Parcelable with a field sequence
 * shared by writeToParcel and the Parcel constructor. The two lists sit at the start and end of
 * that sequence, each behind a presence byte, and the Price is written as a tagged value.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvevo.retail.model.common.Price;

import java.util.ArrayList;
import java.util.List;

public class CombinationDataItem implements Parcelable{

    @SerializedName("exceptional_gp_commission")
    public int exceptionalGpCommission;

    /**
     * A plain int here, unlike Attribute, where quantity is a Quantity object, so it is parcelled
     * with writeInt.
     */
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("child_product_id")
    public int childProductId;

    @SerializedName("exceptional_cost")
    public int exceptionalCost;

    @SerializedName("is_default")
    public int isDefault;

    @SerializedName("exceptional_dp_commission")
    public int exceptionalDpCommission;

    @SerializedName("combination")
    public List<CombinationItem> combination;

    @SerializedName("exceptional_offset_no")
    public int exceptionalOffsetNo;

    @SerializedName("images")
    public List<ImagesItem> images;

    @SerializedName("is_exceptional_delivery_charge")
    public int isExceptionalDeliveryCharge;

    @SerializedName("combination_string")
    public String combinationString;

    @SerializedName("max_cart_qty")
    public int maxCartQty;

    @SerializedName("price")
    public Price price;

    @SerializedName("sku")
    public String sku;

    /**
     * The images flag byte comes first and the combination flag byte last, matching writeToParcel.
     * Between them, eleven scalars and the Price are read in a fixed order. Moving one read, such
     * as maxCartQty ahead of combinationString, would feed a string's bytes into an int and shift
     * everything after it.
     */
    public CombinationDataItem(Parcel in) {
        if (in.readByte() == 0x01) {
            images = new ArrayList<>();
            in.readList(images, ImagesItem.class.getClassLoader());
        } else {
            images = null;
        }
        exceptionalGpCommission = in.readInt();
        quantity = in.readInt();
        childProductId = in.readInt();
        exceptionalCost = in.readInt();
        isDefault = in.readInt();
        exceptionalDpCommission = in.readInt();
        isExceptionalDeliveryCharge = in.readInt();
        combinationString = in.readString();
        maxCartQty = in.readInt();
        // readValue returns null when a null price was written, so a result from getPrice can be
        // null.
        price = (Price) in.readValue(Price.class.getClassLoader());
        sku = in.readString();
        exceptionalOffsetNo = in.readInt();
        // Only 0x01 restores a list, even an empty one. Any other byte leaves combination null.
        if (in.readByte() == 0x01) {
            combination = new ArrayList<>();
            in.readList(combination, CombinationItem.class.getClassLoader());
        } else {
            combination = null;
        }
    }

    public static final Creator<CombinationDataItem> CREATOR = new Creator<CombinationDataItem>() {
        @Override
        public CombinationDataItem createFromParcel(Parcel in) {
            return new CombinationDataItem(in);
        }

        @Override
        public CombinationDataItem[] newArray(int size) {
            return new CombinationDataItem[size];
        }
    };

    public List<ImagesItem> getImages() {
        return images;
    }

    public Price getPrice() {
        return price;
    }

    public int getChildProductId() {
        return childProductId;
    }

    public String getCombinationString() {
        return combinationString;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0x00 for a null images list, or 0x01 followed by the list, which is the form the
        // constructor's first read expects.
        if (images == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(images);
        }
        dest.writeInt(exceptionalGpCommission);
        dest.writeInt(quantity);
        dest.writeInt(childProductId);
        dest.writeInt(exceptionalCost);
        dest.writeInt(isDefault);
        dest.writeInt(exceptionalDpCommission);
        dest.writeInt(isExceptionalDeliveryCharge);
        dest.writeString(combinationString);
        dest.writeInt(maxCartQty);
        dest.writeValue(price);
        dest.writeString(sku);
        dest.writeInt(exceptionalOffsetNo);
        // Last block of the format. Any new field must go in the same relative position in both
        // this method and the constructor.
        if (combination == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(combination);
        }
    }
}
