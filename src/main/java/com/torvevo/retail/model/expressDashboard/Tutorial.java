/*
 * Tutorial section holding a description and a url, which Gson reads as strings.
 */
package com.torvevo.retail.model.expressDashboard;

import com.google.gson.annotations.SerializedName;

public class Tutorial{

	@SerializedName("description")
	public String description;

	@SerializedName("url")
	public String url;

	public String getUrl(){
		return url;
	}
}
