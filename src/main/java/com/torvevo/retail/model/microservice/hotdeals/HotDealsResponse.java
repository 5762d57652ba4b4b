/*
 * Gson-bound envelope for a page of deals: the data list plus message, success flag and pagination
 * block; a key absent from the JSON leaves its field null or false.
 */
package com.torvevo.retail.model.microservice.hotdeals;

import com.torvevo.retail.model.microservice.Pagination;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotDealsResponse {
    @SerializedName("data")
    public List<HotDeal> data;

    @SerializedName("message")
    public String message;

    @SerializedName("success")
    public boolean success;

    @SerializedName("pagination")
    public Pagination pagination;

    public List<HotDeal> getData() {
        return data;
    }
}
