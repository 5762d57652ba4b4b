/*
 * One dashboard card with a code, image, link and title read from JSON. Code has no getter and is
 * read from its public field.
 */
package com.torvevo.retail.model.expressDashboard;

import com.google.gson.annotations.SerializedName;

public class ExpressCard{

	@SerializedName("code")
	public String code;

	@SerializedName("image")
	public String image;

	@SerializedName("link")
	public String link;

	@SerializedName("title")
	public String title;

	public String getImage() {
		return image;
	}

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}
}
