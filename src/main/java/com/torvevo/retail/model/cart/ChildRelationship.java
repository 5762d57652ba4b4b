/*
 * One cart item: its ChildAttribute plus price, product id, order, type and quantity.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class ChildRelationship {

	@SerializedName("attribute")
	public ChildAttribute attribute;

	@SerializedName("product_price")
	public double productPrice;

	@SerializedName("product_id")
	public int productId;

	@SerializedName("order")
	public int order;

	@SerializedName("type")
	public String type;

	@SerializedName("quantity")
	public int quantity;

	public int supplierId;

	public boolean isUpdating;
}
