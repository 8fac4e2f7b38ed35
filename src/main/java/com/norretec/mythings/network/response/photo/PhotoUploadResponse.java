/*
 * Wraps the photo object under the photo key of an upload reply; getPhoto returns null when that
 * key is absent.
 */
package com.norretec.mythings.network.response.photo;

import com.google.gson.annotations.SerializedName;

public class PhotoUploadResponse {

    @SerializedName("photo")
    private Photo photo;

    public Photo getPhoto() {
        return photo;
    }

    @Override
    public String toString() {
        return
                "PhotoUploadResponse{" +
                        "photo = '" + photo + '\'' +
                        "}";
    }
}
