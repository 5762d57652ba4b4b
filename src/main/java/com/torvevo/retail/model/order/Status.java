/*
 * Id and title pair used for order and product statuses; being Serializable lets Parcel writeValue
 * carry it inside product attributes.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class Status implements java.io.Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
