/*
 * Gson request body made with the nested Builder: each builder method stores one value and returns
 * the builder for chaining, and build copies the three values into a new request that has no
 * setters. The JSON keys come from @SerializedName, and @Expose matters when Gson is set to skip
 * unannotated fields.
 */
package com.norretec.mythings.network.request.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sets a new password with the reset token from the reset link.
 */
public class ResetPasswordRequest {
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("password_confirmation")
    private String passwordConfirmation;
    @Expose
    @SerializedName("reset_password_token")
    private String token;

    private ResetPasswordRequest(Builder builder) {
        password = builder.password;
        passwordConfirmation = builder.passwordConfirmation;
        token = builder.token;
    }

    public static final class Builder {
        private String password;
        private String passwordConfirmation;
        private String token;

        public Builder() {
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder passwordConfirmation(String val) {
            passwordConfirmation = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        /**
         * build checks nothing, so an unset value stays null, which Gson's default settings leave
         * out of the JSON.
         */
        public ResetPasswordRequest build() {
            return new ResetPasswordRequest(this);
        }
    }
}
