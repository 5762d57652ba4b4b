/*
 * Top-level Gson target for the user reply: a status string and a list of UserTypeData records.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserTypeResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public List<UserTypeData> data;

    public List<UserTypeData> getData() {
        return data;
    }
}
