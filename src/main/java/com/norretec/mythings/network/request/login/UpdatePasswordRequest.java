/*
 * Carries a password-change body with the current password, the new password, its confirmation and
 * the email. Builder setters collect the values, and build() hands the builder to a private
 * constructor that copies each one through a public setter. Gson writes them under snake_case keys
 * such as new_password_confirmation, and the setters leave the object mutable after building.
 */
package com.norretec.mythings.network.request.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRequest {
    @Expose
    @SerializedName("current_password")
    private String currentPassword;
    @Expose
    @SerializedName("new_password_confirmation")
    private String newPasswordConfirmation;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("new_password")
    private String newPassword;

    /**
     * The new password and its confirmation are copied as given, without being compared here.
     */
    private UpdatePasswordRequest(Builder builder) {
        setCurrentPassword(builder.currentPassword);
        setNewPasswordConfirmation(builder.newPasswordConfirmation);
        setEmail(builder.email);
        setNewPassword(builder.newPassword);
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPasswordConfirmation(String newPasswordConfirmation) {
        this.newPasswordConfirmation = newPasswordConfirmation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final static class Builder {
        private String currentPassword;
        private String newPasswordConfirmation;
        private String email;
        private String newPassword;

        public Builder() {
        }

        public Builder currentPassword(String val) {
            currentPassword = val;
            return this;
        }

        public Builder newPasswordConfirmation(String val) {
            newPasswordConfirmation = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder newPassword(String val) {
            newPassword = val;
            return this;
        }

        /**
         * Builder fields that were never set arrive as null, and default Gson then leaves their
         * keys out.
         */
        public UpdatePasswordRequest build() {
            return new UpdatePasswordRequest(this);
        }
    }
}
