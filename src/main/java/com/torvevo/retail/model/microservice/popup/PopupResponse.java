/*
 * Gson envelope whose data list holds PopupModel objects from another package; message, success
 * and pagination use the same keys as the other responses here.
 */
package com.torvevo.retail.model.microservice.popup;

import com.torvevo.retail.model.microservice.Pagination;

import app.model.popup.PopupModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopupResponse {
    @SerializedName("data")
    public List<PopupModel> data;

    @SerializedName("message")
    public String message;

    @SerializedName("success")
    public boolean success;

    @SerializedName("pagination")
    public Pagination pagination;

    public List<PopupModel> getData() {
        return data;
    }
}
