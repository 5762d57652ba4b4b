/*
 * Gson target for an error reply: a status string and a nested errors object whose message field
 * holds the text.
 */
package com.torvevo.retail.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ErrorBody {

    @SerializedName("status")
    public String status;

    @SerializedName("errors")
    public Errors errors;

    /**
     * Null when the reply has no errors key, so check it before reading the message.
     */
    public Errors getErrors() {
        return errors;
    }

    public static class Errors {

        @SerializedName("message")
        public String message;

        public String getMessage() {
            return message;
        }
    }
}
