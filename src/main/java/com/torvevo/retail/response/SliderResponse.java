/*
 * Gson model of a slider reply: status, a meta count and a data object whose attribute is a list
 * of slide entries. Every slide field, including id and order, arrives as a string, and only name,
 * type, url and link have getters.
 */
package com.torvevo.retail.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderResponse {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("meta")
    @Expose
    public Meta meta;

    public Data getData() {
        return data;
    }

    public class Attribute {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("link")
        @Expose
        public String link;
        @SerializedName("type")
        @Expose
        public String type;
        /**
         * Kept as text, so comparing two orders compares strings and "10" sorts before "9".
         */
        @SerializedName("order")
        @Expose
        public String order;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("created_by")
        @Expose
        public String createdBy;
        @SerializedName("updated_by")
        @Expose
        public String updatedBy;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getLink() {
            return link;
        }

    }

    public class Data {

        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("id")
        @Expose
        public Object id;
        @SerializedName("attribute")
        @Expose
        public List<Attribute> attribute;

        public List<Attribute> getAttribute() {
            return attribute;
        }

    }

    public class Meta {

        @SerializedName("count")
        @Expose
        public String count;

    }
}
