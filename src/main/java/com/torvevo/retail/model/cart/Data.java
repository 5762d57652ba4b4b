/*
 * Cart body: an attribute block, a list of supplier groups under relationship, and string type and
 * id values. Lombok adds accessors.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class Data {

	@SerializedName("attribute")
	public Attribute attribute;

	@SerializedName("relationship")
	public List<RelationshipItem> relationship;

	@SerializedName("type")
	public String type;

	@SerializedName("id")
	public String id;
}
