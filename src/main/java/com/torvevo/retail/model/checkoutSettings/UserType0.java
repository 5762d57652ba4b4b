/*
 * Charge values stored under key 0, with amount and incremental both held as doubles.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class UserType0{

	@SerializedName("incremental")
	public double incremental;

	@SerializedName("amount")
	public double amount;

}
