/*
 * Gson target holding a single name string read from the name key.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class En{

	@SerializedName("name")
	public String name;
}
