/*
 * Id and title pair that Gson fills from a history line's status object; both stay null if their
 * keys are absent.
 */
package com.torvevo.retail.model.trnhistory;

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
