/*
 * Gives the shape of a JSON reply that lists products: a Meta with a count, the products under
 * "data", and a status string that is read through its public field.
 */
package com.torvevo.retail.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsResponse {
@SerializedName("meta")
	public Meta meta;

@SerializedName("data")
	public List<Product> data;
@SerializedName("status")
	public String status;

	public Meta getMeta() {
		return meta;
	}

	public List<Product> getData() {
		return data;
	}
}
