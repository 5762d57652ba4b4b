/*
 * Models one product record that Gson builds from the JSON keys in its SerializedName annotations,
 * mixing ints, strings, a double and nested objects such as price, tax, quantity, state and the
 * variant combination data. It is Parcelable: writeToParcel flattens the fields in a fixed
 * sequence, and the Parcel constructor, reached via CREATOR, reads them back in that same
 * sequence, so the two methods form a single format. The getters expose the nested parts, the
 * images and the slug, while the remaining fields are read directly as public fields.
 */
package com.torvevo.retail.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvevo.retail.model.cart.State;
import com.torvevo.retail.model.common.Price;
import com.torvevo.retail.model.common.Quantity;
import com.torvevo.retail.model.common.Tax;

import java.util.ArrayList;
import java.util.List;

public class Attribute implements Parcelable{

    @SerializedName("categories")
    public List<String> categories;

    @SerializedName("price")
    public Price price;

    @SerializedName("tax")
    public Tax tax;

    @SerializedName("has_wns")
    public int hasWns;

    @SerializedName("es_price_range")
    public EsPriceRange esPriceRange;

    @SerializedName("free_shipping")
    public int freeShipping;

    @SerializedName("model")
    public String model;

    @SerializedName("created_at_linux")
    public int createdAtLinux;

    @SerializedName("images")
    public List<ImagesItem> images;

    @SerializedName("attribute_combination_data")
    public AttributeCombinationData attributeCombinationData;

    @SerializedName("updated_at_linux")
    public int updatedAtLinux;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("taxable")
    public int taxable;

    @SerializedName("virtual")
    public int virtual;

    @SerializedName("upc")
    public String upc;

    /**
     * Declared as Object, so Gson fills it with a generic structure such as a map, list, string,
     * number or boolean, never a DynamicContent. Parcelling relies on writeValue accepting
     * whatever runtime type that turns out to be.
     */
    @SerializedName("dynamic_content")
    public Object dynamicContent;

    /**
     * The only floating-point field, so it goes through writeDouble and readDouble. Changing
     * either side to another width would misalign every field after it.
     */
    @SerializedName("commission")
    public double commission;

    @SerializedName("condition")
    public String condition;

    @SerializedName("is_variable")
    public int isVariable;

    @SerializedName("quantity")
    public Quantity quantity;

    @SerializedName("slug")
    public String slug;

    @SerializedName("en")
    public En en;

    @SerializedName("is_exceptional_delivery_charge")
    public int isExceptionalDeliveryCharge;

    @SerializedName("parent_id")
    public int parentId;

    @SerializedName("locked")
    public int locked;

    @SerializedName("sku")
    public String sku;

    @SerializedName("supplier")
    public int supplier;

    @SerializedName("is_commission")
    public int isCommission;

    @SerializedName("unique_id")
    public String uniqueId;

    @SerializedName("has_tax")
    public int hasTax;

    @SerializedName("recommended")
    public int recommended;

    @SerializedName("combination_data")
    public String combinationData;

    @SerializedName("state")
    public State state;

    @SerializedName("is_emi")
    public int isEmi;

    @SerializedName("emi_profile_id")
    public int emiProfileId;

    @SerializedName("combination_string")
    public String combinationString;

    @SerializedName("created_at")
    public String createdAt;

    /**
     * Reads the fields in the exact order writeToParcel wrote them, because Parcel stores no field
     * names and any mismatch shifts all later values. Nested objects come back through readValue
     * using their own class loader, and a null that writeValue wrote is returned as null.
     */
    public Attribute(Parcel in) {
        virtual = in.readInt();
        isEmi = in.readInt();
        isVariable = in.readInt();
        freeShipping = in.readInt();
        updatedAtLinux = in.readInt();
        createdAt = in.readString();
        hasTax = in.readInt();
        isExceptionalDeliveryCharge = in.readInt();
        updatedAt = in.readString();
        price = (Price) in.readValue(Price.class.getClassLoader());
        attributeCombinationData = (AttributeCombinationData) in.readValue(AttributeCombinationData.class.getClassLoader());
        // No cast is applied because the field is Object. The runtime type comes from the tag that
        // writeValue stored.
        dynamicContent = in.readValue(Object.class.getClassLoader());
        supplier = in.readInt();
        hasWns = in.readInt();
        model = in.readString();
        commission = in.readDouble();
        state = (State) in.readValue(State.class.getClassLoader());
        // Presence flag: only 0x01 means a list follows, and anything else leaves the field null.
        // This lets a null list and an empty list survive the round trip as different values.
        if (in.readByte() == 0x01) {
            categories = new ArrayList<>();
            // readList appends into the fresh list, rebuilding each element from the type tag
            // written by writeList. For example, ["a","b"] returns as a two-element list of
            // strings.
            in.readList(categories, String.class.getClassLoader());
        } else {
            categories = null;
        }
        sku = in.readString();
        locked = in.readInt();
        slug = in.readString();
        esPriceRange = (EsPriceRange) in.readValue(EsPriceRange.class.getClassLoader());
        // Same presence-flag scheme for images. The ImagesItem class loader lets each element be
        // rebuilt as that type.
        if (in.readByte() == 0x01) {
            images = new ArrayList<>();
            in.readList(images, ImagesItem.class.getClassLoader());
        } else {
            images = null;
        }
        uniqueId = in.readString();
        emiProfileId = in.readInt();
        quantity = (Quantity) in.readValue(Quantity.class.getClassLoader());
        taxable = in.readInt();
        createdAtLinux = in.readInt();
        upc = in.readString();
        en = (En) in.readValue(En.class.getClassLoader());
        tax = (Tax) in.readValue(Tax.class.getClassLoader());
        recommended = in.readInt();
        condition = in.readString();
        combinationData = in.readString();
        combinationString = in.readString();
        parentId = in.readInt();
        isCommission = in.readInt();
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public List<ImagesItem> getImages() {
        return images;
    }

    public AttributeCombinationData getAttributeCombinationData() {
        return attributeCombinationData;
    }

    public Price getPrice() {
        return price;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public En getEn() {
        return en;
    }

    public EsPriceRange getEsPriceRange() {
        return esPriceRange;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Callers get the untyped Gson value and need an instanceof check before casting it.
     */
    public Object getDynamicContent() {
        return dynamicContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(virtual);
        dest.writeInt(isEmi);
        dest.writeInt(isVariable);
        dest.writeInt(freeShipping);
        dest.writeInt(updatedAtLinux);
        dest.writeString(createdAt);
        dest.writeInt(hasTax);
        dest.writeInt(isExceptionalDeliveryCharge);
        dest.writeString(updatedAt);
        dest.writeValue(price);
        dest.writeValue(attributeCombinationData);
        dest.writeValue(dynamicContent);
        dest.writeInt(supplier);
        dest.writeInt(hasWns);
        dest.writeString(model);
        dest.writeDouble(commission);
        dest.writeValue(state);
        // Writes 0x00 for a null list, or 0x01 followed by the list. The constructor tests for
        // exactly 0x01, so the flag values on both sides must stay in step.
        if (categories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(categories);
        }
        dest.writeString(sku);
        dest.writeInt(locked);
        dest.writeString(slug);
        dest.writeValue(esPriceRange);
        if (images == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(images);
        }
        dest.writeString(uniqueId);
        dest.writeInt(emiProfileId);
        dest.writeValue(quantity);
        dest.writeInt(taxable);
        dest.writeInt(createdAtLinux);
        dest.writeString(upc);
        dest.writeValue(en);
        dest.writeValue(tax);
        dest.writeInt(recommended);
        dest.writeString(condition);
        dest.writeString(combinationData);
        dest.writeString(combinationString);
        dest.writeInt(parentId);
        dest.writeInt(isCommission);
    }
}
