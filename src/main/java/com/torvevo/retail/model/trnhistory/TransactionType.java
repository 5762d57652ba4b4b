/*
 * Gson model for the type of a history row; its one field is read from the JSON key "code".
 */
package com.torvevo.retail.model.trnhistory;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of a history row; TransactionReportTask counts only rows whose code is "99".
 */
public class TransactionType {
    @SerializedName("code")
    public String code;

    public String getCode() {
        return code;
    }
}
