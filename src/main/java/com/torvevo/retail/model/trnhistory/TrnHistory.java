/*
 * One history record of id, type and attribute. Here id is a String, unlike the int id of the
 * summary record.
 */
package com.torvevo.retail.model.trnhistory;

import com.google.gson.annotations.SerializedName;

public class TrnHistory {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("attribute")
    public Attribute attribute;

    public Attribute getAttribute() {
        return attribute;
    }
}
