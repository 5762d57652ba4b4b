/*
 * Root of a cart reply: data holds the cart and its items, meta holds the counts and status is a
 * string. Lombok adds accessors.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings({"unused", "RedundantSuppression"})
public class CartResponse {

	@SerializedName("data")
	public Data data;

	@SerializedName("meta")
	public Meta meta;

	@SerializedName("status")
	public String status;
}
