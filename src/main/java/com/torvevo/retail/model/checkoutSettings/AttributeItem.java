/*
 * One entry in the checkout settings list. settingKey names the setting and settingValue holds its
 * nested options; status, id, rfu and rfu1 arrive as strings.
 */
package com.torvevo.retail.model.checkoutSettings;

import com.google.gson.annotations.SerializedName;

public class AttributeItem{

	@SerializedName("status")
	public String status;

	@SerializedName("setting_key")
	public String settingKey;

	@SerializedName("rfu")
	public String rfu;

	@SerializedName("setting_value")
	public SettingValue settingValue;

	@SerializedName("id")
	public String id;

	@SerializedName("rfu1")
	public String rfu1;
}
