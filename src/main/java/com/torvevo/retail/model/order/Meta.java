/*
 * Response metadata: two cache counters and a count, all read as ints; only count has a getter.
 */
package com.torvevo.retail.model.order;

import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("hit_cache")
    public int hitCache;

    @SerializedName("from_cache")
    public int fromCache;

    @SerializedName("count")
    public int count;

    public int getCount() {
        return count;
    }
}
