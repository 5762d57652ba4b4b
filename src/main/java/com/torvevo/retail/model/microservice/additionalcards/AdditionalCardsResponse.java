/*
 * Reply for one page of additional cards: the card list, Pagination details, a message and a
 * success flag. getData returns the list unchanged, or null if the data key is absent.
 */
package com.torvevo.retail.model.microservice.additionalcards;

import com.google.gson.annotations.SerializedName;
import com.torvevo.retail.model.microservice.Pagination;

import java.util.List;

public class AdditionalCardsResponse{

	@SerializedName("pagination")
	public Pagination pagination;

	@SerializedName("data")
	public List<AdditionalCard> data;

	@SerializedName("message")
	public String message;

	@SerializedName("success")
	public boolean success;

	public List<AdditionalCard> getData() {
		return data;
	}
}
