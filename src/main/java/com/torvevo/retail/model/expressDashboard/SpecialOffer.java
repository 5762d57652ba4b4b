/*
 * Special offer section with image, description and url strings; only image and url have getters.
 */
package com.torvevo.retail.model.expressDashboard;

import com.google.gson.annotations.SerializedName;

public class SpecialOffer{

	@SerializedName("image")
	public String image;

	@SerializedName("description")
	public String description;

	@SerializedName("url")
	public String url;

	public String getImage(){
		return image;
	}

	public String getUrl(){
		return url;
	}
}
