/*
 * Maps one entry of the photos array in GetPhotoResponse, using the same JSON keys as Photo but
 * reading encrypted as a number and node_id as a long. Getters expose the deleted flag, image URL,
 * id, order and node id; other fields appear only in toString.
 */
package com.norretec.mythings.network.response.photo;

import com.google.gson.annotations.SerializedName;

public class PhotosItem {

    /**
     * Gson leaves this false when the key is missing, so an absent flag reads as not deleted.
     */
    @SerializedName("is_deleted")
    private boolean isDeleted;

    /**
     * Read as an int, so a non-numeric value under this key makes parsing fail; Photo reads the
     * same key as a String.
     */
    @SerializedName("encrypted")
    private int encrypted;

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

    @SerializedName("id")
    private long id;

    @SerializedName("client_updated_at")
    private String clientUpdatedAt;

    @SerializedName("order")
    private int order;

    @SerializedName("node_id")
    private long nodeId;

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public long getNodeId() {
        return nodeId;
    }

    @Override
    public String toString() {
        return
                "PhotosItem{" +
                        "is_deleted = '" + isDeleted + '\'' +
                        ",encrypted = '" + encrypted + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",key_version = '" + keyVersion + '\'' +
                        ",image_url = '" + imageUrl + '\'' +
                        ",is_changed = '" + isChanged + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",id = '" + id + '\'' +
                        ",client_updated_at = '" + clientUpdatedAt + '\'' +
                        ",order = '" + order + '\'' +
                        ",node_id = '" + nodeId + '\'' +
                        "}";
    }
}
