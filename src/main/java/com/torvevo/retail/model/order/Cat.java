/*
 * Maps five fixed numeric JSON keys to string fields; any other key in the object is dropped
 * during parsing.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class Cat {
    @SerializedName("76")
    public String jsonMember76;

    @SerializedName("97")
    public String jsonMember97;

    @SerializedName("248")
    public String jsonMember248;

    @SerializedName("142")
    public String jsonMember142;

    @SerializedName("6")
    public String jsonMember6;
}
