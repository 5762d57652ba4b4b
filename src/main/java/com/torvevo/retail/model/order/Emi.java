package com.torvevo.retail.model.order;

public class Emi {
    public String customerEmiCharge;

    @Override
    public String toString() {
        return new StringBuilder("Emi{customer_emi_charge = '").append(customerEmiCharge).append('\'').append("}").toString();
    }
}
