/*
 * Holds one page of a photo listing parsed from JSON, with paging counts alongside a list of
 * PhotosItem entries. Callers read only totalPages and photos; the other counts appear only in
 * toString.
 */
package com.norretec.mythings.network.response.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPhotoResponse {

    @SerializedName("per_page")
    private int perPage;

    @SerializedName("count")
    private int count;

    @SerializedName("page")
    private int page;

    @SerializedName("total_pages")
    private int totalPages;

    /**
     * Stays null if the reply has no photos key, since Gson leaves unmatched fields at their
     * defaults.
     */
    @SerializedName("photos")
    private List<PhotosItem> photos;

    public int getTotalPages() {
        return totalPages;
    }

    public List<PhotosItem> getPhotos() {
        return photos;
    }

    @Override
    public String toString() {
        return
                "GetPhotoResponse{" +
                        "per_page = '" + perPage + '\'' +
                        ",count = '" + count + '\'' +
                        ",page = '" + page + '\'' +
                        ",total_pages = '" + totalPages + '\'' +
                        ",photos = '" + photos + '\'' +
                        "}";
    }
}
