/*
 * Maps the JSON object keys 0, 1 and 2 to three typed fields, each holding an amount and an
 * incremental value.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Type{

	@SerializedName("0")
	public UserType0 userType0;

	@SerializedName("1")
	public UserType1 userType1;

	@SerializedName("2")
	public UserType2 userType2;
}
