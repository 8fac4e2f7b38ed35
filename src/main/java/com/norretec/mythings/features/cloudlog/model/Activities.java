/*
 * Gson fills the two fields from the keys named in @SerializedName. A missing key leaves its field
 * null, which CloudModelViewHolder handles for createdAt.
 */
package com.norretec.mythings.features.cloudlog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cloud activity: what happened and when (ISO 8601, UTC).
 */
public class Activities {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
