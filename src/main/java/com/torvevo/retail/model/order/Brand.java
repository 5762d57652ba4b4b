/*
 * Gson-bound brand reference holding a name and a string id.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class Brand {
    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;
}
