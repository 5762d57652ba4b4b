/*
 * The pagination suffix split into fields: per_page as an int, user_type and status as strings.
 */
package com.torvevo.retail.model.microservice;

import com.google.gson.annotations.SerializedName;

public class PaginationSuffixRaw{

	@SerializedName("per_page")
	public int perPage;

	@SerializedName("user_type")
	public String userType;

	@SerializedName("status")
	public String status;
}
