/*
 * Error payload of the change-password reply, holding the message text from JSON.
 */
package com.torvevo.retail.model.changePassword;

import com.google.gson.annotations.SerializedName;

public class Errors {

    @SerializedName("message")
    public String message;
}
