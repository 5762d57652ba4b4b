/*
 * Commission and upfront settings under the cards key, each kept as the string sent. @Expose only
 * matters to a Gson built to exclude fields without it; a plain Gson reads them regardless.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cards {

    @SerializedName("commission")
    @Expose
    public String commission;
    @SerializedName("upfront_amount")
    @Expose
    public String upfrontAmount;
    @SerializedName("upfront_type")
    @Expose
    public String upfrontType;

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
