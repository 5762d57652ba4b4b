/*
 * Links an order to its suppliers, each with product lines, and to its log entries; both lists
 * come straight from Gson and are null when the key is absent.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Relationships {
	@SerializedName("suppliers")
	public List<SuppliersItem> suppliers;

	@SerializedName("order_logs")
	public List<OrderLogsItem> orderLogs;

	public List<OrderLogsItem> getOrderLogs() {
		return orderLogs;
	}

	public List<SuppliersItem> getSuppliers() {
		return suppliers;
	}
}
