/*
 * Id and title pair that Gson fills from a summary's status object; both stay null if their keys
 * are absent.
 */
package com.torvevo.retail.model.trnSummary;

import com.google.gson.annotations.SerializedName;

public class Status {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
