/*
 * Gson target for the cart-level attribute block: token, old token, date, updated, user id and
 * coupon. Lombok generates a getter and a setter for each field.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class Attribute{

	@SerializedName("token")
	public String token;

	@SerializedName("date")
	public String date;

	@SerializedName("user_id")
	public int userId;

	@SerializedName("old_token")
	public String oldToken;

	@SerializedName("updated")
	public String updated;

	@SerializedName("coupon")
	public String coupon;
}
