/*
 * Holds one page of tags with its paging counts; callers read the tag list and the total page
 * count.
 */
package com.norretec.mythings.network.response.tag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTagResponse {

    /**
     * Has no SerializedName, so Gson matches it to the JSON key page by the field name.
     */
    private int page;

    @SerializedName("per_page")
    private int perPage;

    @SerializedName("count")
    private int count;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("tags")
    private List<Tag> tag;

    public List<Tag> getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "CreateTagResponse{" +
                "tag = '" + tag + '\'' +
                "}";
    }

    public int getTotalPages() {
        return totalPages;
    }
}
