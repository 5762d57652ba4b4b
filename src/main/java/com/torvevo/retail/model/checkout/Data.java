/*
 * Data block of a checkout reply. Its type and id are strings, and the nested Attribute holds the
 * order and redirect details.
 */
package com.torvevo.retail.model.checkout;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("attribute")
    public Attribute attribute;

    public Attribute getAttribute() {
        return attribute;
    }

    public String getId() {
        return id;
    }
}
