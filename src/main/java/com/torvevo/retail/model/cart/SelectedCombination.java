/*
 * Gson target for an attribute display name paired with the name of the chosen value; Lombok adds
 * accessors.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class SelectedCombination {

	@SerializedName("attr_display_name")
	public String attrDisplayName;

	@SerializedName("value_name")
	public String valueName;
}
