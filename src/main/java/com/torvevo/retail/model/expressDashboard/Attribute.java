/*
 * Groups the dashboard sections that Gson reads from one JSON object: FAQ, most popular item,
 * special offer, tutorial and free delivery, each as its own object. useful_links is kept as a
 * single string. Each getter returns its field unchanged, which is null when the key is missing.
 */
package com.torvevo.retail.model.expressDashboard;

import com.google.gson.annotations.SerializedName;

public class Attribute{

	@SerializedName("faq")
	public Faq faq;

	@SerializedName("most_popular_item")
	public MostPopularItem mostPopularItem;

	@SerializedName("useful_links")
	public String usefulLinks;

	@SerializedName("special_offer")
	public SpecialOffer specialOffer;

	@SerializedName("tutorial")
	public Tutorial tutorial;

	@SerializedName("free_delivery")
	public FreeDelivery freeDelivery;

	public Faq getFaq() {
		return faq;
	}

	public MostPopularItem getMostPopularItem() {
		return mostPopularItem;
	}

	public String getUsefulLinks() {
		return usefulLinks;
	}

	public SpecialOffer getSpecialOffer() {
		return specialOffer;
	}

	public Tutorial getTutorial() {
		return tutorial;
	}

	public FreeDelivery getFreeDelivery() {
		return freeDelivery;
	}
}
