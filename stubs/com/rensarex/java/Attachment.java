// Stand-in for the Postmark Java client (renamed package, not served here): one file of a message.
package com.rensarex.java;

import com.google.gson.annotations.SerializedName;

/**
 * A file sent with a message; the content is base64 text.
 */
public class Attachment {

    @SerializedName("Name")
    private String name;
    @SerializedName("Content")
    private String content;
    @SerializedName("ContentType")
    private String contentType;

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
