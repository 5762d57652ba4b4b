/*
 * Links a user record to its vendors, circle information and commission settings, each under its
 * own JSON key.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import java.util.List;

public class Relationships {

    /**
     * Starts as null and stays null when the key is absent; its elements are untyped.
     */
    @SerializedName("vendors")
    @Expose
    public List<Object> vendors = null;
    @SerializedName("circle_info")
    @Expose
    public CircleInfo circleInfo;
    /**
     * Typed as JsonElement, not CommissionInfoTypeWise, so Gson never maps this key into that class.
     */
    @SerializedName("commission_info_type_wise")
    @Expose
    public JsonElement commissionInfoTypeWise;

    public CircleInfo getCircleInfo() {
        return circleInfo;
    }

    /**
     * Callers get the raw tree and must check whether it is an object, array or null before
     * converting it.
     */
    public JsonElement getCommissionInfoTypeWise() {
        return commissionInfoTypeWise;
    }
}
