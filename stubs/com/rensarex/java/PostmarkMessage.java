// Stand-in for the Postmark Java client (renamed package, not served here): the JSON body of POST /email.
package com.rensarex.java;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One e-mail. Gson writes it with the field names of the /email endpoint; null fields are left out.
 */
public class PostmarkMessage {

    @SerializedName("From")
    private String fromAddress;
    @SerializedName("To")
    private String toAddress;
    @SerializedName("ReplyTo")
    private String replyToAddress;
    @SerializedName("Cc")
    private String ccAddress;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("HtmlBody")
    private String htmlBody;
    @SerializedName("TextBody")
    private String textBody;
    @SerializedName("Tag")
    private String tag;
    @SerializedName("Headers")
    private List<Header> headers;
    @SerializedName("Attachments")
    private List<Attachment> attachments;

    /**
     * @param isHTML true sends the body as HtmlBody, false as TextBody
     * @param headers extra mail headers by name, or null
     */
    public PostmarkMessage(String fromAddress, String toAddress, String replyToAddress,
                           String ccAddress, String subject, String body, boolean isHTML,
                           String tag, Map<String, String> headers) {
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.replyToAddress = replyToAddress;
        this.ccAddress = ccAddress;
        this.subject = subject;
        if (isHTML) {
            this.htmlBody = body;
        } else {
            this.textBody = body;
        }
        this.tag = tag;
        if (headers != null) {
            this.headers = new ArrayList<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                this.headers.add(new Header(entry.getKey(), entry.getValue()));
            }
        }
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    private static class Header {
        @SerializedName("Name")
        final String name;
        @SerializedName("Value")
        final String value;

        Header(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
