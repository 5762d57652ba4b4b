/*
 * Gson target for one cart item's details, reached through ChildRelationship.attribute. It covers
 * commission, price, tax, quantity, images, name, emi fields, delivery flags and state. Lombok
 * adds getters only, so values come from Gson or from direct field writes.
 */
package com.torvevo.retail.model.cart;

import com.torvevo.retail.model.common.Price;
import com.torvevo.retail.model.common.Quantity;
import com.torvevo.retail.model.common.Tax;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
@SuppressWarnings("unused")
public class ChildAttribute {

	@SerializedName("commission")
	public Commission commission;

    /**
     * Stored as a String, while currentEmiCharge below is a number, so convert it before any
     * arithmetic.
     */
    @SerializedName("emi_charge")
    public String emiCharge;

	@SerializedName("current_emi_charge")
	public double currentEmiCharge;

    @SerializedName("tax")
    public Tax tax;

	@SerializedName("en")
	public En en;

	@SerializedName("price")
	public Price price;

	@SerializedName("images")
	public List<ImagesItem> images;

	@SerializedName("bank_id")
	public int bankId;

	@SerializedName("quantity")
	public Quantity quantity;

	/**
	 * Declared as Object, so Gson fills it with generic maps, lists, strings or doubles rather
	 * than a typed class, and callers must cast.
	 */
	@SerializedName("selected_combination")
	public Object selectedCombination;

	@SerializedName("slug")
	public String slug;

	@SerializedName("tenor")
	public int tenor;

	@SerializedName("is_freeship")
	public int isFreeship;

	@SerializedName("exceptional_offset_no")
	public int exceptionalOffsetNo;

	@SerializedName("unique_id")
	public String uniqueId;

	@SerializedName("is_emi")
	public boolean isEmi;

	@SerializedName("sku")
	public String sku;

	@SerializedName("is_exceptional_delivery_charge")
	public int isExceptionalDeliveryCharge;

	@SerializedName("parent_id")
	public int parentId;

	@SerializedName("state")
	public State state;

	@SerializedName("exceptional_cost")
	public double exceptionalCost;
}
