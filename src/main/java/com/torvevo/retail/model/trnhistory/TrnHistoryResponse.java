/*
 * Top-level Gson target for the transaction history reply. It pairs a status string with the list
 * of TrnHistory records and a Meta block of count and cache figures.
 */
package com.torvevo.retail.model.trnhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrnHistoryResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public List<TrnHistory> data;
    @SerializedName("meta")
    public Meta meta;

    public List<TrnHistory> getData() {
        return data;
    }
}
