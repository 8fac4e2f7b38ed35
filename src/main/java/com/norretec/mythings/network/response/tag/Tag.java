/*
 * Maps one tag record from JSON, keyed by snake_case names. Only the deleted flag, name and id
 * have getters; the other fields appear only in toString.
 */
package com.norretec.mythings.network.response.tag;

import com.google.gson.annotations.SerializedName;

public class Tag {

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Held as an int, not a boolean like is_deleted, so it carries whatever number the reply
     * sends.
     */
    @SerializedName("is_changed")
    private int isChanged;

    @SerializedName("name")
    private String name;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * An int, so a tag id beyond the int range fails to parse.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("client_updated_at")
    private String clientUpdatedAt;

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Tag{" +
                "is_deleted = '" + isDeleted + '\'' +
                ",updated_at = '" + updatedAt + '\'' +
                ",is_changed = '" + isChanged + '\'' +
                ",name = '" + name + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",id = '" + id + '\'' +
                ",client_updated_at = '" + clientUpdatedAt + '\'' +
                "}";
    }
}
