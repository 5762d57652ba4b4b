/*
 * Gson-bound attribute block holding customer, payment, shipping, status and money totals, plus
 * per-product fields such as sku and price; SuppliersItem uses the same class for its own
 * attribute block. Getters exist only for a few fields, and the rest are read directly.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;
import com.torvevo.retail.model.common.Price;

import java.util.List;

public class Attribute {
    @SerializedName("bank_id")
    public String bankId;

    /**
     * Declared as a list of Object, so Gson fills it with its generic types: maps for JSON
     * objects, Double for numbers, and String or Boolean otherwise.
     */
    @SerializedName("exceptional_delivery_charge")
    public List<Object> exceptionalDeliveryCharge;

    /**
     * The total fields are ints, so Gson rejects a fractional JSON number such as 12.5 here with a
     * parse error, while amount and the upfront commission accept fractions as doubles.
     */
    @SerializedName("total_emi_charge")
    public int totalEmiCharge;

    @SerializedName("customer")
    public Customer customer;

    @SerializedName("total_items")
    public int totalItems;

    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("emi")
    public Emi emi;

    @SerializedName("emi_bank")
    public List<Object> emiBank;

    @SerializedName("shipping_method")
    public String shippingMethod;

    /**
     * status and current_status map to separate Status objects; getStatus returns only this one.
     */
    @SerializedName("status")
    public Status status;

    /**
     * Bound by the annotation to is_emi; the Java field name does not affect the JSON key.
     */
    @SerializedName("is_emi")
    public boolean isEmi;

    @SerializedName("cart_token")
    public String cartToken;

    @SerializedName("image")
    public String image;

    @SerializedName("total_quantity")
    public int totalQuantity;

    @SerializedName("total_discount")
    public int totalDiscount;

    @SerializedName("amount")
    public double amount;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("total_vat")
    public int totalVat;

    @SerializedName("current_status")
    public Status currentStatus;

    @SerializedName("shipping_duration")
    public String shippingDuration;

    @SerializedName("checkout_id")
    public int checkoutId;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("total_shipping_cost")
    public int totalShippingCost;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public Price price;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("tenor")
    public String tenor;

    @SerializedName("sku")
    public String sku;

    @SerializedName("total_shipping_cost_with_exceptional")
    public int totalShippingCostWithExceptional;

    @SerializedName("selected_combination")
    public List<Object> selectedCombination;

    @SerializedName("tax_percent")
    public String taxPercent;

    @SerializedName("unique_id")
    public String uniqueId;

    @SerializedName("total_upfront_commission")
    public double totalUpfrontCommission;

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public Status getStatus() {
        return status;
    }

    public double getTotalUpfrontCommission() {
        return totalUpfrontCommission;
    }
}
