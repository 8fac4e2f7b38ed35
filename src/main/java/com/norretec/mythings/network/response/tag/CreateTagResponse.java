/*
 * Wraps the tag object under the tag key of a reply; getTag returns null when that key is absent.
 */
package com.norretec.mythings.network.response.tag;

import com.google.gson.annotations.SerializedName;

public class CreateTagResponse {

    @SerializedName("tag")
    private Tag tag;

    public Tag getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "CreateTagResponse{" +
                "tag = '" + tag + '\'' +
                "}";
    }
}
