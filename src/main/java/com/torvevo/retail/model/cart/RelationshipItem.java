/*
 * Groups cart items by supplier: a supplier_id plus the item list, which the JSON calls
 * relationship and the field calls relationships.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class RelationshipItem {

	@SerializedName("supplier_id")
	public int supplierId;

	@SerializedName("relationship")
	public List<ChildRelationship> relationships;

	@SerializedName("type")
	public String type;
}
