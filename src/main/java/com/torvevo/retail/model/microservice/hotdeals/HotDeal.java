/*
 * Gson maps one deal record from JSON onto public fields by the snake_case keys in each
 * @SerializedName; only image and links have getters, and both timestamps stay as raw strings.
 */
package com.torvevo.retail.model.microservice.hotdeals;

import com.google.gson.annotations.SerializedName;

public class HotDeal {
    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("image")
    public String image;

    @SerializedName("links")
    public String links;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("user_type")
    public String userType;

    @SerializedName("status")
    public String status;

    public String getImage() {
        return image;
    }

    public String getLinks() {
        return links;
    }
}
