/*
 * Gson target for the three integer counts under meta: product, supplier and quantity. A missing
 * key reads as 0.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class Count{

	@SerializedName("product")
	public int product;

	@SerializedName("supplier")
	public int supplier;

	@SerializedName("quantity")
	public int quantity;
}
