/*
 * Success payload of the change-password reply; Gson fills message from its key.
 */
package com.torvevo.retail.model.changePassword;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("message")
    public String message;
}
