/*
 * Holds the code and status read from a state object, and also works with Java serialization.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class State implements java.io.Serializable {
	@SerializedName("code")
	public int code;

	@SerializedName("status")
	public String status;
}
