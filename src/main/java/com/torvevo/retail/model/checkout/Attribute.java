/*
 * Gson target for the attribute block of a checkout reply. It holds coupon details, a commission,
 * the order id, and a redirect string that getRedirect exposes.
 */
package com.torvevo.retail.model.checkout;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("coupon_code")
    public String couponCode;

    @SerializedName("upfront_commission")
    public double upfrontCommission;

    /**
     * The coupon amount and coupon shipping are declared as int, while upfrontCommission above is
     * a double.
     */
    @SerializedName("applied_coupon_amount")
    public int appliedCouponAmount;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("applied_coupon_shipping")
    public int appliedCouponShipping;

    @SerializedName("redirect")
    public String redirect;

    public String getRedirect() {
        return redirect;
    }
}
