/*
 * Carries the dashboard's id and type, the Attribute with its sections, and the list of express
 * cards. getExpressCards returns null when the JSON has no express_cards key.
 */
package com.torvevo.retail.model.expressDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("attribute")
	public Attribute attribute;

	@SerializedName("id")
	public String id;

	@SerializedName("type")
	public String type;

	@SerializedName("express_cards")
	public List<ExpressCard> expressCards;

	public Attribute getAttribute() {
		return attribute;
	}

	public List<ExpressCard> getExpressCards() {
		return expressCards;
	}
}
