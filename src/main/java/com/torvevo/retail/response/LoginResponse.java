/*
 * Gson model of a login reply: status plus data holding token and expiredAt strings, of which only
 * the token has a getter.
 */
package com.torvevo.retail.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("status")
    @Expose
    public String status;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("expiredAt")
        @Expose
        public String expiredAt;
        @SerializedName("token")
        @Expose
        public String token;

        public String getToken() {
            return token;
        }
    }
}
