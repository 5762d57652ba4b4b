/*
 * Cod option inside a setting value, with integer status and max amount plus title and id strings.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Cod {

	@SerializedName("status")
	public int status;

	@SerializedName("max_amount")
	public int maxAmount;

	@SerializedName("title")
	public String title;

	@SerializedName("id")
	public String id;
}
