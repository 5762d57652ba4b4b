/*
 * Wraps one delivery cost record: its id and type, the Attribute with the totals, and a list of
 * RelationshipsItem entries.
 */
package com.torvevo.retail.model.deliveryCost;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("attribute")
	public Attribute attribute;

	@SerializedName("id")
	public int id;

	@SerializedName("relationships")
	public List<RelationshipsItem> relationships;

	@SerializedName("type")
	public String type;

	public Attribute getAttribute() {
		return attribute;
	}

}
