/*
 * Holds the settings record's id and type, and decodes the attribute JSON array into a list of
 * AttributeItem entries.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("id")
	public int id;

	@SerializedName("attribute")
	public List<AttributeItem> attribute;

	@SerializedName("type")
	public String type;

}
