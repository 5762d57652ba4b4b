/*
 * Same envelope shape as the deals response, with data holding Misc records; getData returns the
 * list field itself, so callers get null when the key is absent.
 */
package com.torvevo.retail.model.microservice.misc;

import com.torvevo.retail.model.microservice.Pagination;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiscResponse {
    @SerializedName("data")
    public List<Misc> data;

    @SerializedName("message")
    public String message;

    @SerializedName("success")
    public boolean success;

    @SerializedName("pagination")
    public Pagination pagination;

    public List<Misc> getData() {
        return data;
    }
}
