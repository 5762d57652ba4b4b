/*
 * Models a brand entry with a count, id, priority, slug and a nested BrandEn holding its text, as
 * filled by Gson. It parcels these fields in one fixed order. The nested BrandEn goes through
 * writeValue and readValue, so a null en survives the round trip as null.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Brand implements Parcelable{

    @SerializedName("count")
    public int count;

    @SerializedName("en")
    public BrandEn en;

    @SerializedName("id")
    public int id;

    @SerializedName("priority")
    public int priority;

    @SerializedName("slug")
    public String slug;

    /**
     * Order must match writeToParcel exactly. The ints carry no labels, so swapping the reads of
     * id and priority would go unnoticed at runtime.
     */
    public Brand(Parcel in) {
        count = in.readInt();
        en = (BrandEn) in.readValue(BrandEn.class.getClassLoader());
        id = in.readInt();
        priority = in.readInt();
        slug = in.readString();
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    public BrandEn getEn() {
        return en;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeValue(en);
        dest.writeInt(id);
        dest.writeInt(priority);
        dest.writeString(slug);
    }
}
