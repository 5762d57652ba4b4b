/*
 * Totals of one transaction summary as Gson reads them: amount, discount and commissions as
 * doubles, the order count as an int, plus a nested Status.
 */
package com.torvevo.retail.model.trnSummary;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("status")
    public Status status;
    /**
     * Primitive fields keep their default of 0 when Gson finds no matching key, so a missing total
     * reads as 0 rather than null.
     */
    @SerializedName("total_amount")
    public double totalAmount;
    @SerializedName("total_customer_commission")
    public double totalCustomerCommission;
    @SerializedName("total_upfront_commission")
    public double totalUpfrontCommission;
    @SerializedName("total_discount")
    public double totalDiscount;
    @SerializedName("total_order")
    public int totalOrder;

    public double getTotalUpfrontCommission() {
        return totalUpfrontCommission;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalCustomerCommission() {
        return totalCustomerCommission;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public Status getStatus() {
        return status;
    }
}
