/*
 * Wraps one PhotoRequest under the JSON key "photo"; it is set after construction through the
 * setter.
 */
package com.norretec.mythings.network.request.photo;

import com.google.gson.annotations.SerializedName;

public class PhotoUpdateRequest {
    @SerializedName("photo")
    private PhotoRequest photoRequest;

    public void setPhotoRequest(PhotoRequest photoRequest) {
        this.photoRequest = photoRequest;
    }
}
