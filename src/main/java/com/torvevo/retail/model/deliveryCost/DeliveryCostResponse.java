package com.torvevo.retail.model.deliveryCost;

import com.google.gson.annotations.SerializedName;

/**
 * This {@link DeliveryCostResponse} provide the shipping cost response.
 * {@link DeliveryCostResponse#status} the status of shipping cost.
 * {@link DeliveryCostResponse#data} the data of shipping cost.
 */
public class DeliveryCostResponse {

	/**
	 * {@link Data} the data of shipping cost.
 	 */
	@SerializedName("data")
	public Data data;
	/**
	 * {@link String} the status of shipping cost.
 	 */
	@SerializedName("status")
	public String status;

	/**
	 * This method provide the data of shipping cost.
	 * @return data of delivery cost.
	 */
	public Data getData() {
		// Null when the JSON has no data key, so guard before calling getAttribute on the result.
		return data;
	}
}
