/*
 * Bundles the user's language, currency code, country and currency modified time into one object,
 * which Gson writes with the snake_case key given on each field. The constructor is private, so an
 * instance only comes from Builder.build, and because there are no setters the values are fixed
 * once built.
 */
package com.norretec.mythings.network.request.currentuserrequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request object holding the current user's language, currency and country
 */

public class CurrentUserRequest {

    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("currency_modified_time")
    @Expose
    private String currencyModifiedTime;

    /**
     * Copies each builder field as it is, so any builder method the caller skipped leaves that
     * field null.
     */
    private CurrentUserRequest(Builder builder) {
        this.language = builder.language;
        this.currencyCode = builder.currencyCode;
        this.country = builder.country;
        this.currencyModifiedTime = builder.currencyModifiedTime;
    }

    public static final class Builder {
        private String language;
        private String currencyCode;
        private String country;
        private String currencyModifiedTime;

        public Builder language(String val) {
            language = val;
            return this;
        }

        public Builder currencyCode(String val) {
            currencyCode = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder currencyModifiedTime(String val) {
            currencyModifiedTime = val;
            return this;
        }

        /**
         * Build does not reset the builder, so calling it again yields a new request with the same
         * values.
         */
        public CurrentUserRequest build() {
            return new CurrentUserRequest(this);
        }
    }
}
