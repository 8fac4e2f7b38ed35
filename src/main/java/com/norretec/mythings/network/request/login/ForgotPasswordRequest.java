/*
 * Serializes to a one-key JSON body, {"email": value}, taken straight from the constructor
 * argument.
 */
package com.norretec.mythings.network.request.login;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {
    @SerializedName("email")
    private String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
