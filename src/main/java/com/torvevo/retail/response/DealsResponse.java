/*
 * Gson model of a deals reply: a status string and one data object whose attribute holds image and
 * URL strings for a grab entry and a pick entry. Fields map by their SerializedName keys, and a
 * missing key leaves a field null, or 0 for id.
 */
package com.torvevo.retail.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealsResponse {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("status")
    @Expose
    public String status;

    public Data getData() {
        return data;
    }

    public class Attribute {

        @SerializedName("grab_image")
        @Expose
        public String grabImage;
        @SerializedName("pick_image")
        @Expose
        public String pickImage;
        @SerializedName("grab_url")
        @Expose
        public String grabUrl;
        @SerializedName("pick_url")
        @Expose
        public String pickUrl;

        public String getGrabImage() {
            return grabImage;
        }

        public String getGrabUrl() {
            return grabUrl;
        }

        public String getPickImage() {
            return pickImage;
        }

        public String getPickUrl() {
            return pickUrl;
        }
    }

    /**
     * type and id have no getters and are read through the public fields.
     */
    public class Data {
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("attribute")
        @Expose
        public Attribute attribute;

        public Attribute getAttribute() {
            return attribute;
        }
    }
}
