/*
 * Holds one category record that Gson fills from JSON through the SerializedName keys, and lets it
 * move between Android components as a Parcel. The nested attribute block is written as a value,
 * so the constructor and writeToParcel must both use the order id, attribute, type.
 */
package com.torvevo.retail.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public String type;

    @SerializedName("attribute")
    public CategoryAttribute categoryAttribute;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering either side would
     * shift every later read onto the wrong field.
     */
    public Category(Parcel in) {
        id = in.readInt();
        categoryAttribute = (CategoryAttribute) in.readValue(CategoryAttribute.class.getClassLoader());
        type = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel and to size arrays of
     * them.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public CategoryAttribute getCategoryAttribute() {
        return categoryAttribute;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeValue(categoryAttribute);
        dest.writeString(type);
    }
}
