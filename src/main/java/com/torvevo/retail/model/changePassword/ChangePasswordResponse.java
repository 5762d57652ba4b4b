/*
 * Gson target for the change-password reply: a status string, a data block carrying a message, and
 * an errors block carrying a message.
 */
package com.torvevo.retail.model.changePassword;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public Data data;

    @SerializedName("errors")
    public Errors errors;
}
