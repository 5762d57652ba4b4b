/*
 * Bookkeeping block of the summary reply: a record count and two cache indicators, each read as an
 * int.
 */
package com.torvevo.retail.model.trnSummary;

import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("count")
    public int count;
    @SerializedName("from_cache")
    public int fromCache;
    @SerializedName("hit_cache")
    public int hitCache;
}
