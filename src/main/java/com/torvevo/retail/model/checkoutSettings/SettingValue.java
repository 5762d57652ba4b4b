/*
 * Decoded setting_value object. Gson fills whichever of the five option keys appear in the JSON
 * and leaves the rest null.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class SettingValue{

	@SerializedName("standard")
	public Standard standard;

	@SerializedName("other")
	public Other other;

	@SerializedName("cards")
	public Cards cards;

	@SerializedName("cod")
	public Cod cod;

	@SerializedName("dhaka")
	public Dhaka dhaka;
}
