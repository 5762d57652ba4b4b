/*
 * Gson maps one JSON record of named content onto public fields; getContent exposes the content
 * text, while type, status and both timestamps arrive as unparsed strings.
 */
package com.torvevo.retail.model.microservice.misc;

import com.google.gson.annotations.SerializedName;

public class Misc {
    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("content")
    public String content;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;

    public String getContent() {
        return content;
    }
}
