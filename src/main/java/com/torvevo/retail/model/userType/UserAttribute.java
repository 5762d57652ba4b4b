/*
 * Profile fields of a user as Gson reads them. Names, contact details, type, POS code, status and
 * image are strings, birthdate stays a raw string, isGpEmployee is a boolean and vendorId an int.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.SerializedName;

public class UserAttribute {
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("type")
    public String type;
    @SerializedName("username")
    public String username;
    @SerializedName("pos_code")
    public String posCode;
    /**
     * Gson matches the JSON key here, not the Java field name; a missing key leaves false.
     */
    @SerializedName("is_gp_employee")
    public boolean isGpEmployee;
    @SerializedName("birthdate")
    public String birthdate;
    @SerializedName("status")
    public String status;
    /**
     * A missing vendor_id reads as 0, so a real 0 cannot be told apart from absence.
     */
    @SerializedName("vendor_id")
    public int vendorId;
    @SerializedName("image")
    public String image;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPosCode() {
        return posCode;
    }

    public int getVendorId() {
        return vendorId;
    }
}
