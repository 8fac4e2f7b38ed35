/*
 * Adds the user object under the user key to the fields inherited from GeneralErrorResponse.
 */
package com.norretec.mythings.network.response.signup;

import com.google.gson.annotations.SerializedName;
import com.norretec.mythings.network.response.GeneralErrorResponse;

public class SignupResponse extends GeneralErrorResponse {

    @SerializedName("user")
    private User user;
}
