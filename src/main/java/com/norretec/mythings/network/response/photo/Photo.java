/*
 * Maps a single photo record from JSON through Gson, keyed by the snake_case names in each
 * SerializedName, and is the type nested inside PhotoUploadResponse. Callers can read only the
 * image URL, id, order and node id; the remaining fields surface only through toString.
 */
package com.norretec.mythings.network.response.photo;

import com.google.gson.annotations.SerializedName;

public class Photo {

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("encrypted")
    private String encrypted;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("key_version")
    private String keyVersion;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("is_changed")
    private int isChanged;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Held as a long, so ids beyond the int range still parse.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("client_updated_at")
    private String clientUpdatedAt;

    @SerializedName("order")
    private int order;

    /**
     * Parsed as an int, so a node_id outside the int range fails deserialization; PhotosItem reads
     * the same key as a long.
     */
    @SerializedName("node_id")
    private int nodeId;

    public String getImageUrl() {
        return imageUrl;
    }

    public long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public int getNodeId() {
        return nodeId;
    }

    /**
     * Prints every field, including those without getters, for logging.
     */
    @Override
    public String toString() {
        return
                "PhotoRequest{" +
                        "isDeleted=" + isDeleted +
                        ", encrypted='" + encrypted + '\'' +
                        ", updatedAt='" + updatedAt + '\'' +
                        ", keyVersion='" + keyVersion + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", isChanged=" + isChanged +
                        ", createdAt='" + createdAt + '\'' +
                        ", id=" + id +
                        ", clientUpdatedAt='" + clientUpdatedAt + '\'' +
                        ", order=" + order +
                        ", nodeId=" + nodeId +
                        '}';
    }
}
