/*
 * One order record: its attribute block, a relationships block linking suppliers and order logs,
 * plus id and type strings, all filled by Gson from the keys shown.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("attribute")
    public Attribute attribute;
    @SerializedName("relationships")
    public Relationships relationships;
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;

    public Attribute getAttribute() {
        return attribute;
    }

    public String getId() {
        return id;
    }

    public Relationships getRelationships() {
        return relationships;
    }
}
