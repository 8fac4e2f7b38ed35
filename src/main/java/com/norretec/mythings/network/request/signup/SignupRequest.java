/*
 * Signup payload with a nested user plus login, profile and client fields, each mapped by
 * @SerializedName to a snake_case key. It is made in one of two ways. The public constructor sets
 * only the user and leaves every other field null or false. The nested Builder's chained setters
 * store values that build() copies into the private constructor. Only autosave, user_login_type,
 * the two name fields, evernote_token, contact_email and currency_symbol carry @Expose.
 */
package com.norretec.mythings.network.request.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupRequest {
    @SerializedName("user")
    private User user;
    @SerializedName("facebook_access_token")
    private String fbAccessToken;
    @Expose
    @SerializedName("autosave")
    private boolean autosave;
    @Expose
    @SerializedName("user_login_type")
    private String userLoginType;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("evernote_token")
    private String evernoteToken;
    @Expose
    @SerializedName("contact_email")
    private String contactEmail;
    @Expose
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;

    /**
     * The plain path: only the user is set, and autosave defaults to false.
     */
    public SignupRequest(User user) {
        this.user = user;
    }

    private SignupRequest(Builder builder) {
        user = builder.user;
        fbAccessToken = builder.fbAccessToken;
        autosave = builder.autosave;
        userLoginType = builder.userLoginType;
        lastName = builder.lastName;
        firstName = builder.firstName;
        evernoteToken = builder.evernoteToken;
        contactEmail = builder.contactEmail;
        currencySymbol = builder.currencySymbol;
        clientId = builder.clientId;
        clientSecret = builder.clientSecret;
    }

    /**
     * Holds plain mutable fields with no locking; each build() copies the current values, so the
     * builder can be reused for further requests.
     */
    public static final class Builder {
        private boolean autosave;
        private String userLoginType;
        private String lastName;
        private String firstName;
        private String evernoteToken;
        private String contactEmail;
        private String currencySymbol;
        private String clientId;
        private String clientSecret;
        private User user;
        private String fbAccessToken;

        public Builder() {
        }

        public Builder fbAccessToken(String fbAccessToken) {
            this.fbAccessToken = fbAccessToken;
            return this;
        }

        /**
         * autosave is a primitive, so it is never null; if never set it is false.
         */
        public Builder autosave(boolean autosave) {
            this.autosave = autosave;
            return this;
        }

        public Builder userLoginType(String userLoginType) {
            this.userLoginType = userLoginType;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder evernoteToken(String evernoteToken) {
            this.evernoteToken = evernoteToken;
            return this;
        }

        public Builder contactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
            return this;
        }

        public Builder currencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public SignupRequest build() {
            return new SignupRequest(this);
        }
    }
}
