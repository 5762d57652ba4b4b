/*
 * Top-level Gson target for the address list reply: a status string and the AddressData entries;
 * getData returns null when the JSON has no data key.
 */
package com.torvevo.retail.model.shippingAddress;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingAddressResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public List<AddressData> data;

    public List<AddressData> getData() {
        return data;
    }
}
