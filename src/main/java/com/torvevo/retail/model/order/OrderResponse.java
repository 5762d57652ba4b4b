/*
 * Top-level order list response: Gson fills meta, the data list of orders and a status string;
 * getters expose meta and data.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse {
    @SerializedName("meta")
    public Meta meta;

    @SerializedName("data")
    public List<Order> data;
    @SerializedName("status")
    public String status;

    public List<Order> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}
