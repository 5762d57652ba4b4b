/*
 * Gson target for one image entry; every field, order included, is a String, so numeric-looking
 * values need parsing.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class ImagesItem{

	@SerializedName("name")
	public String name;

	@SerializedName("order")
	public String order;

	@SerializedName("type")
	public String type;

	@SerializedName("label")
	public String label;

	@SerializedName("url")
	public String url;
}
