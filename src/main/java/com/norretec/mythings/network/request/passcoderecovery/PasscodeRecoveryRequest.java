/*
 * Gson body with the capitalised keys From, To, Subject, Tag and HtmlBody, made through the nested
 * Builder and fixed once built, as the fields have no setters. Each builder method stores one
 * value and returns the builder, so calls chain and a repeated call for the same field keeps the
 * last value.
 */
package com.norretec.mythings.network.request.passcoderecovery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the mail service's /email call that sends the passcode to the user.
 */
public class PasscodeRecoveryRequest {
    @Expose
    @SerializedName("From")
    private String from;
    @Expose
    @SerializedName("To")
    private String to;
    @Expose
    @SerializedName("Subject")
    private String subject;
    @Expose
    @SerializedName("Tag")
    private String tag;
    /**
     * Gson's default HTML escaping writes characters such as < and > as unicode escapes in the
     * JSON; a JSON parser reads them back unchanged.
     */
    @Expose
    @SerializedName("HtmlBody")
    private String htmlBody;

    private PasscodeRecoveryRequest(Builder builder) {
        from = builder.from;
        to = builder.to;
        subject = builder.subject;
        tag = builder.tag;
        htmlBody = builder.htmlBody;
    }

    public static final class Builder {
        private String from;
        private String to;
        private String subject;
        private String tag;
        private String htmlBody;

        public Builder() {
        }

        public Builder from(String val) {
            from = val;
            return this;
        }

        public Builder to(String val) {
            to = val;
            return this;
        }

        public Builder subject(String val) {
            subject = val;
            return this;
        }

        public Builder tag(String val) {
            tag = val;
            return this;
        }

        public Builder htmlBody(String val) {
            htmlBody = val;
            return this;
        }

        public PasscodeRecoveryRequest build() {
            return new PasscodeRecoveryRequest(this);
        }
    }
}
