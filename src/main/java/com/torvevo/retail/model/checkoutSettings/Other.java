/*
 * Option under the other key of a setting value: an integer amount with title and id strings.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Other {

	@SerializedName("amount")
	public int amount;

	@SerializedName("title")
	public String title;

	@SerializedName("id")
	public String id;
}
