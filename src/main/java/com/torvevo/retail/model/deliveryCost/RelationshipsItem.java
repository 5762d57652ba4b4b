/*
 * One related shipping entry with an id, area, method and duration. Its shipping_cost is an int,
 * so Gson rejects a value with a fractional part.
 */
package com.torvevo.retail.model.deliveryCost;

import com.google.gson.annotations.SerializedName;

public class RelationshipsItem {

	@SerializedName("shipping_duration")
	public String shippingDuration;

	@SerializedName("id")
	public int id;

	@SerializedName("area")
	public String area;

	@SerializedName("shipping_method")
	public String shippingMethod;

	@SerializedName("shipping_cost")
	public int shippingCost;

}
