/*
 * One user record: id and type plus the UserAttribute profile and the Relationships block with
 * circle and commission data. Either nested object is null when the reply omits it.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.SerializedName;

public class UserTypeData {

    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("attribute")
    public UserAttribute attribute;
    @SerializedName("relationships")
    public Relationships relationships;

    public UserAttribute getAttribute() {
        return attribute;
    }

    public Relationships getRelationships() {
        return relationships;
    }
}
