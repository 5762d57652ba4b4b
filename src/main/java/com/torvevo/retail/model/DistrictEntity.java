/*
 * Holds a district name with its post codes, each pairing an id with a display name; both types
 * return their name from toString, so they print as plain names.
 */
package com.torvevo.retail.model;

import java.util.ArrayList;

@SuppressWarnings({"unused"})
public class DistrictEntity {
    // Not set by the constructor, so it stays 0 unless assigned directly.
    public int id;
    public String districtName;
    public ArrayList<PostCode> postCodes;

    public DistrictEntity(String districtName, ArrayList<PostCode> postCodes) {
        this.districtName = districtName;
        this.postCodes = postCodes;
    }

    public String getDistrictName() {
        return districtName;
    }

    // Returns the list it holds, not a copy, so changes made through it change this district.
    public ArrayList<PostCode> getPostCodes() {
        return postCodes;
    }
    @Override
    public String toString() {
        return districtName;
    }

    public static class PostCode {
        public String postCodeId, postCodeName;

        public PostCode(String postCodeId, String postCodeName) {
            this.postCodeId = postCodeId;
            this.postCodeName = postCodeName;
        }

        public String getPostCodeId() {
            return postCodeId;
        }

        @Override
        public String toString() {
            return postCodeName;
        }
    }
}
