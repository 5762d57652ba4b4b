/*
 * Details of one transaction history line as Gson reads them: timestamps, price, quantity, total,
 * product and order ids, upfront commission, a nested Status and a TransactionType.
 */
package com.torvevo.retail.model.trnhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attribute {
    /**
     * Both timestamps stay as the strings sent; no date parsing happens in this class.
     */
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * Amounts are doubles, so a missing key leaves 0 and fractional values carry binary rounding.
     */
    @SerializedName("price")
    public double price;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("status")
    public Status status;
    @SerializedName("name")
    public String name;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("total_price")
    public double totalPrice;
    /**
     * Declared as a List of Object, so Gson fills it with generic values, such as maps, strings or
     * doubles, rather than typed objects.
     */
    @SerializedName("selected_combination")
    public List<Object> selectedCombination;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("upfront_commission")
    public double upfrontCommission;
    @SerializedName("transaction_type")
    public TransactionType transactionType;

    public String getCreatedAt() {
        return createdAt;
    }

    public Status getStatus() {
        return status;
    }

    public double getPrice() {
        return price;
    }

    public double getUpfrontCommission() {
        return upfrontCommission;
    }

    public String getOrderId() {
        return orderId;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }
}
