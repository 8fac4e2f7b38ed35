/*
 * Gson body for client_id, client_secret and grant_type, assembled through the nested Builder and
 * unchangeable afterwards. The builder checks nothing and sets no defaults, so the grant type
 * string has to come from the caller.
 */
package com.norretec.mythings.network.request.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /oauth/token asking for an app token with the client_credentials grant.
 */
public class ClientCredentialsRequest {
    @Expose
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("client_secret")
    private String clientSecret;
    @Expose
    @SerializedName("grant_type")
    private String grantType;

    private ClientCredentialsRequest(Builder builder) {
        clientId = builder.clientId;
        clientSecret = builder.clientSecret;
        grantType = builder.grantType;
    }

    public static final class Builder {
        private String clientId;
        private String clientSecret;
        private String grantType;

        public Builder() {
        }

        public Builder clientId(String val) {
            clientId = val;
            return this;
        }

        public Builder clientSecret(String val) {
            clientSecret = val;
            return this;
        }

        /**
         * A fresh Builder starts with all three null, and with Gson's default settings a null
         * field is left out of the JSON rather than sent as null.
         */
        public Builder grantType(String val) {
            grantType = val;
            return this;
        }

        public ClientCredentialsRequest build() {
            return new ClientCredentialsRequest(this);
        }
    }
}
