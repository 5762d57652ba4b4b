/*
 * Named option inside a setting value, carrying an integer amount together with its title and id.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Dhaka {

	@SerializedName("amount")
	public int amount;

	@SerializedName("title")
	public String title;

	@SerializedName("id")
	public String id;
}
