/*
 * Top-level reply to an address edit: the Data plus status and message strings.
 */
package com.torvevo.retail.model.editShippingAddress;

import com.google.gson.annotations.SerializedName;

public class EditAddressResponse{

	@SerializedName("data")
	public Data data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public String status;
}
