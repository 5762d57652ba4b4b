/*
 * Gson-bound customer on an order: a nested Address plus name, numeric id, phone and email;
 * getters cover only the address and phone.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class Customer {
    @SerializedName("address")
    public Address address;

    @SerializedName("name")
    public String name;

    @SerializedName("customer_id")
    public int customerId;

    @SerializedName("phone")
    public String phone;

    @SerializedName("email")
    public String email;

    public Address getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
