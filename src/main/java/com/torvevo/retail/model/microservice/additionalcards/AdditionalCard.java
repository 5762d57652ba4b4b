/*
 * One additional card from a list response, with its content, content type, name, links, order
 * value, status, user type and timestamps as text.
 */
package com.torvevo.retail.model.microservice.additionalcards;

import com.google.gson.annotations.SerializedName;

public class AdditionalCard{

	@SerializedName("created_at")
	public String createdAt;

	@SerializedName("name")
	public String name;

	@SerializedName("content_type")
	public String contentType;

	@SerializedName("orders")
	public int orders;

	@SerializedName("id")
	public int id;

	@SerializedName("content")
	public String content;

	@SerializedName("status")
	public String status;

	@SerializedName("updated_at")
	public String updatedAt;

	@SerializedName("links")
	public String links;

	@SerializedName("user_type")
	public String userType;

	/**
	 * Builds a card locally from the four display fields, leaving id and orders at 0 and the other
	 * strings null. The class has no no-arg constructor, so Gson creates its instances without
	 * calling this one, starting every field at its default.
	 */
	public AdditionalCard(String content, String contentType, String name, String links) {
		this.content = content;
		this.contentType = contentType;
		this.name = name;
		this.links = links;
	}

	public String getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	public String getLinks() {
		return links;
	}
}
