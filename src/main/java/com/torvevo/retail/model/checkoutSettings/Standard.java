/*
 * Standard option: a title, an id, the mx_days value kept as a string, and inside and outside
 * blocks of per-user-type charges.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class Standard {

	@SerializedName("title")
	public String title;

	@SerializedName("mx_days")
	public String mxDays;

	@SerializedName("outside")
	public Outside outside;

	@SerializedName("inside")
	public Inside inside;

	@SerializedName("id")
	public String id;
}
