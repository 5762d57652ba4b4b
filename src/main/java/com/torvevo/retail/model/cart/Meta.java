/*
 * Wraps the count object of a cart reply's meta block.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class Meta{

	@SerializedName("count")
	public Count count;
}
