/*
 * Holds the shipping details of a delivery cost result: duration, area and method as text, and the
 * shipping and exceptional totals as doubles. Fields missing from the JSON keep their defaults, 0
 * or null.
 */
package com.torvevo.retail.model.deliveryCost;

import com.google.gson.annotations.SerializedName;

public class Attribute {

	@SerializedName("shipping_duration")
	public String shippingDuration;

	@SerializedName("total_exceptional_cost")
	public double totalExceptionalCost;

	@SerializedName("area")
	public String area;

	@SerializedName("shipping_method")
	public String shippingMethod;

	@SerializedName("total_shipping_cost")
	public double totalShippingCost;

	public double getTotalExceptionalCost() {
		return totalExceptionalCost;
	}

	public double getTotalShippingCost() {
		return totalShippingCost;
	}
}
