/*
 * Gson fills the two private fields by reflection from the JSON reply; there are only getters, and
 * a key missing from the reply leaves its field null.
 */
package com.norretec.mythings.network.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token reply of /oauth/token for a user login.
 */
public class Token {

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
