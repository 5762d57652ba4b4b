/*
 * Top-level dashboard reply holding a status string and the Data with its sections and cards.
 */
package com.torvevo.retail.model.expressDashboard;

import com.google.gson.annotations.SerializedName;

public class DashboardResponse{

	@SerializedName("data")
	public Data data;

	@SerializedName("status")
	public String status;

	public Data getData() {
		return data;
	}
}
