/*
 * Carries a category's detail block: a parent link, a count, a priority, display and status flags,
 * a nested En text block and a Tax value. Gson fills it from JSON. The Parcelable methods write
 * nine fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.torvevo.retail.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvevo.retail.model.common.Tax;

public class CategoryAttribute implements Parcelable {

    @SerializedName("parent")
    public int parent;

    @SerializedName("count")
    public int count;

    @SerializedName("en")
    public En en;

    @SerializedName("tax")
    public Tax tax;

    @SerializedName("priority")
    public int priority;

    @SerializedName("created_by")
    public int createdBy;

    @SerializedName("slug")
    public String slug;

    @SerializedName("is_show_top_cat")
    public int isShowTopCat;

    @SerializedName("status")
    public int status;

    /**
     * The nested en and tax are restored with readValue, using the class loader of each class to
     * resolve the stored type. A field that was null when written comes back as null.
     */
    public CategoryAttribute(Parcel in) {
        parent = in.readInt();
        count = in.readInt();
        en = (En) in.readValue(En.class.getClassLoader());
        tax = (Tax) in.readValue(Tax.class.getClassLoader());
        priority = in.readInt();
        createdBy = in.readInt();
        slug = in.readString();
        isShowTopCat = in.readInt();
        status = in.readInt();
    }

    public static final Creator<CategoryAttribute> CREATOR = new Creator<CategoryAttribute>() {
        @Override
        public CategoryAttribute createFromParcel(Parcel in) {
            return new CategoryAttribute(in);
        }

        @Override
        public CategoryAttribute[] newArray(int size) {
            return new CategoryAttribute[size];
        }
    };

    public En getEn() {
        return en;
    }

    public int getParent() {
        return parent;
    }

    public int getIsShowTopCat() {
        return isShowTopCat;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout the constructor depends on: parent and count as ints, then
     * en and tax as values, then priority, createdBy, slug, isShowTopCat and status.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(parent);
        dest.writeInt(count);
        dest.writeValue(en);
        dest.writeValue(tax);
        dest.writeInt(priority);
        dest.writeInt(createdBy);
        dest.writeString(slug);
        dest.writeInt(isShowTopCat);
        dest.writeInt(status);
    }
}
