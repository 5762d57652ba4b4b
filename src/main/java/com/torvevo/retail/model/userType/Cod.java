/*
 * Upfront amount, upfront type and commission under the cod key, all kept as strings. It has the
 * same shape as Cards, so both can be read the same way.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cod {

    @SerializedName("upfront_amount")
    @Expose
    public String upfrontAmount;
    @SerializedName("upfront_type")
    @Expose
    public String upfrontType;
    @SerializedName("commission")
    @Expose
    public String commission;

    public String getCommission() {
        return commission;
    }

    public String getUpfrontAmount() {
        return upfrontAmount;
    }

    public String getUpfrontType() {
        return upfrontType;
    }
}
