/*
 * Top level of the checkout settings reply: data holds the list of setting entries, and status is
 * a string.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class CheckoutSettingsResponse{

	@SerializedName("data")
	public Data data;

	@SerializedName("status")
	public String status;
}
