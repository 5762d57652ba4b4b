/*
 * Wraps the edited address Attribute with its id and type, both kept as strings.
 */
package com.torvevo.retail.model.editShippingAddress;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("attribute")
	public Attribute attribute;

	@SerializedName("id")
	public String id;

	@SerializedName("type")
	public String type;
}
