/*
 * One entry of an order's log, carrying a title and a cls string, both read through getters.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class OrderLogsItem {
	@SerializedName("cls")
	public String cls;

	@SerializedName("title")
	public String title;

	public String getCls() {
		return cls;
	}

	public String getTitle() {
		return title;
	}
}
