/*
 * Card payment option inside a setting value, with a title, an id, and integer status and
 * maxAmount.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Cards {

	@SerializedName("max_amount")
	public int maxAmount;

	@SerializedName("title")
	public String title;

	@SerializedName("id")
	public String id;

	@SerializedName("status")
	public int status;
}
