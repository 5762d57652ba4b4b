/*
 * One supplier's part of an order: a supplier id, an Attribute block of the same type as the
 * order's, and its product lines, exposed through getProducts.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuppliersItem {
	@SerializedName("attribute")
	public Attribute attribute;

	@SerializedName("supplier_id")
	public int supplierId;

	@SerializedName("products")
	public List<ProductsItem> products;

	@SerializedName("type")
	public String type;

	public List<ProductsItem> getProducts() {
		return products;
	}
}
