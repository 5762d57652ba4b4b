/*
 * Holds one EMI charge string; toString renders it as Emi{customer_emi_charge = 'value'}, printing
 * null when it is missing.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class Emi {
    @SerializedName("customer_emi_charge")
    public String customerEmiCharge;

    @Override
    public String toString() {
        return new StringBuilder("Emi{customer_emi_charge = '").append(customerEmiCharge).append('\'').append("}").toString();
    }
}
