/*
 * Gson target for a set of string values, each bound to its own snake_case JSON key; the Java
 * field names drop the underscores, so the key i_1500_1950 fills i15001950.
 */
package com.torvevo.retail.model.cart;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Additional {

	@SerializedName("i_1500_1950")
	public String i15001950;

	@SerializedName("i_1820_1400")
	public String i18201400;

	@SerializedName("i_500_630")
	public String i500630;

	@SerializedName("i_600_780")
	public String i600780;

	@SerializedName("i_400_520")
	public String i400520;

	@SerializedName("i_350_455")
	public String i350455;

	@SerializedName("i_800_1040")
	public String i8001040;

	@SerializedName("i_50_65")
	public String i5065;

	@SerializedName("i_1000_1300")
	public String i10001300;

	/**
	 * Every field is a String, so Gson leaves any key missing from the JSON as null.
	 */
	@SerializedName("web_featured")
	public String webFeatured;

	@SerializedName("i_200_260")
	public String i200260;

	@SerializedName("i_260_200")
	public String i260200;

	@SerializedName("i_100_130")
	public String i100130;

	@SerializedName("i_350_350")
	public String i350350;
}
