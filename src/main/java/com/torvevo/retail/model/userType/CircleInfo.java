/*
 * Location and distributor details of a user: circle, region and distributor ids and names, a POS
 * code and timestamps, all as strings.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleInfo {

    @SerializedName("circle_id")
    @Expose
    public String circleId;
    @SerializedName("circle_name")
    @Expose
    public String circleName;
    @SerializedName("region_id")
    @Expose
    public String regionId;
    @SerializedName("region_name")
    @Expose
    public String regionName;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("pos_code")
    @Expose
    public String posCode;
    @SerializedName("distributor_id")
    @Expose
    public String distributorId;
    @SerializedName("distributor_name")
    @Expose
    public String distributorName;
    /**
     * lat and lon are typed Object, so Gson stores whatever JSON value arrives. A number becomes a
     * Double, a string stays a String and null stays null, and callers must check the type before
     * using it.
     */
    @SerializedName("lat")
    @Expose
    public Object lat;
    @SerializedName("lon")
    @Expose
    public Object lon;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    public String getCircleName() {
        return circleName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getRegionName() {
        return regionName;
    }
}
