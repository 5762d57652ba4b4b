/*
 * One summary record made of an id, a type and an attribute. The totals live in the nested
 * Attribute, the only part exposed by a getter.
 */
package com.torvevo.retail.model.trnSummary;

import com.google.gson.annotations.SerializedName;

public class TrnSummary {
    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public String type;
    @SerializedName("attribute")
    public Attribute attribute;

    public Attribute getAttribute() {
        return attribute;
    }
}
