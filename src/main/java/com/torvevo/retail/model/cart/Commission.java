/*
 * Gson target for an item's commission amount and the integer flag read from is_commission. Lombok
 * adds accessors and a no-argument constructor.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@SuppressWarnings("FieldMayBeFinal")
@Setter
@Getter
@NoArgsConstructor
public class Commission {

	@SerializedName("commission")
	public double commission;

	@SerializedName("is_commission")
	public int isCommission;
}
