/*
 * Holds an edited shipping address and its contact details as Gson maps them. post_code is an
 * Object, so it may arrive as a String, as a Double for a JSON number, or as null.
 */
package com.torvevo.retail.model.editShippingAddress;

import com.google.gson.annotations.SerializedName;

public class Attribute{

	@SerializedName("area")
	public String area;

	@SerializedName("country")
	public String country;

	@SerializedName("address")
	public String address;

	@SerializedName("city")
	public String city;

	@SerializedName("type")
	public String type;

	@SerializedName("name")
	public String name;

	@SerializedName("phone")
	public String phone;

	@SerializedName("email")
	public String email;

	@SerializedName("post_code")
	public Object postCode;
}
