/*
 * Commission setting for one customer type: ids, name, a commission string, status and audit
 * fields, plus an UpfrontCommission split into cod and cards parts. Relationships keeps its key as
 * a raw JsonElement, so this class is filled only when that element is converted explicitly.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionInfoTypeWise {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("customer_type_id")
    @Expose
    public String customerTypeId;
    @SerializedName("customer_type_name")
    @Expose
    public String customerTypeName;
    @SerializedName("upfront_commission")
    @Expose
    public UpfrontCommission upfrontCommission;
    @SerializedName("commission")
    @Expose
    public String commission;
    @SerializedName("created_by")
    @Expose
    public String createdBy;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("status")
    @Expose
    public String status;

    public UpfrontCommission getUpfrontCommission() {
        return upfrontCommission;
    }
}
