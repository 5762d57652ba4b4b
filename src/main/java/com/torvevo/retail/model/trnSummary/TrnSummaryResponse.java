/*
 * Top-level Gson target for the transaction summary reply. It pairs a status string with the list
 * of TrnSummary records and a Meta block of count and cache figures.
 */
package com.torvevo.retail.model.trnSummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrnSummaryResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public List<TrnSummary> data;
    @SerializedName("meta")
    public Meta meta;

    public List<TrnSummary> getData() {
        return data;
    }
}
