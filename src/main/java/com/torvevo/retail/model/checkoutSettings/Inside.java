/*
 * Wraps the per-user-type Type object found under the standard option's inside key.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Inside{

	@SerializedName("type")
	public Type type;
}
