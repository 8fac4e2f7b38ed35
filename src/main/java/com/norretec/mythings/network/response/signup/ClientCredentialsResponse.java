/*
 * Same shape as Token: Gson sets access_token and token_type by reflection, the class offers only
 * getters, and a key absent from the reply reads as null.
 */
package com.norretec.mythings.network.response.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token reply of /oauth/token for the client_credentials grant (an app token, no user).
 */
public class ClientCredentialsResponse {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
