/*
 * Top level of a checkout reply. Gson fills only the data key, which getData exposes.
 */
package com.torvevo.retail.model.checkout;

import com.google.gson.annotations.SerializedName;

public class CheckoutResponse {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }
}
