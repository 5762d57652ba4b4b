/*
 * Same shape as Inside, but read from the standard option's outside key.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Outside {

	@SerializedName("type")
	public Type type;
}
