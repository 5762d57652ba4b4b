/*
 * Groups a product's variant data: integer lists of attribute ids and attribute value ids, the
 * per-variant CombinationDataItem entries and the AttributeDataItem descriptions, all filled by
 * Gson from the named JSON keys. Each of the four lists is parcelled behind a one-byte presence
 * flag. writeToParcel writes these blocks and the Parcel constructor checks them in the same fixed
 * order, so null and empty lists stay distinct after a round trip.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttributeCombinationData implements Parcelable{

    @SerializedName("attribute_ids")
    public List<Integer> attributeIds;

    @SerializedName("combination_data")
    public List<CombinationDataItem> combinationData;

    @SerializedName("attribute_data")
    public List<AttributeDataItem> attributeData;

    @SerializedName("attribute_value_ids")
    public List<Integer> attributeValueIds;

    /**
     * Reads four flag-plus-list blocks in declaration order. For example, a parcel starting with
     * 0x00 and then 0x01 plus two items restores attributeIds as null and combinationData as a
     * two-element list, and then goes on to the remaining two blocks.
     */
    public AttributeCombinationData(Parcel in) {
        if (in.readByte() == 0x01) {
            attributeIds = new ArrayList<>();
            // The elements return as boxed Integers because writeList tagged each one as an
            // integer value.
            in.readList(attributeIds, Integer.class.getClassLoader());
        } else {
            attributeIds = null;
        }
        if (in.readByte() == 0x01) {
            combinationData = new ArrayList<>();
            in.readList(combinationData, CombinationDataItem.class.getClassLoader());
        } else {
            combinationData = null;
        }
        if (in.readByte() == 0x01) {
            attributeData = new ArrayList<>();
            in.readList(attributeData, AttributeDataItem.class.getClassLoader());
        } else {
            attributeData = null;
        }
        if (in.readByte() == 0x01) {
            attributeValueIds = new ArrayList<>();
            in.readList(attributeValueIds, Integer.class.getClassLoader());
        } else {
            attributeValueIds = null;
        }
    }

    public static final Creator<AttributeCombinationData> CREATOR = new Creator<AttributeCombinationData>() {
        @Override
        public AttributeCombinationData createFromParcel(Parcel in) {
            return new AttributeCombinationData(in);
        }

        @Override
        public AttributeCombinationData[] newArray(int size) {
            return new AttributeCombinationData[size];
        }
    };

    public List<CombinationDataItem> getCombinationData() {
        return combinationData;
    }

    public List<AttributeDataItem> getAttributeData() {
        return attributeData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (attributeIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(attributeIds);
        }
        if (combinationData == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(combinationData);
        }
        if (attributeData == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(attributeData);
        }
        if (attributeValueIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(attributeValueIds);
        }
    }
}
