/*
 * Builds a credential request body. Builder setters collect username, password, grant type, client
 * id and secret, plus service and assertion, and build() passes the builder to a private
 * constructor that copies them in. Public setters let the first five change after building, while
 * service and assertion can only be read.
 */
package com.norretec.mythings.network.request.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    private String username;
    private String password;
    @SerializedName("grant_type")
    private String grantType;
    @SerializedName("client_secret")
    private String clientSecret;
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("service")
    private String service;
    @Expose
    @SerializedName("assertion")
    private String assertion;


    /**
     * The first five values go through the public setters and the last two are assigned directly,
     * and both routes just store the builder's value.
     */
    private LoginRequest(Builder builder) {
        setPassword(builder.password);
        setGrantType(builder.grantType);
        setClientSecret(builder.clientSecret);
        setClientId(builder.clientId);
        setUsername(builder.username);
        this.service = builder.service;
        this.assertion = builder.assertion;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getService() {
        return service;
    }

    public String getAssertion() {
        return assertion;
    }

    /**
     * Lists password, grant type, client secret, client id and username, but leaves out service
     * and assertion.
     */
    @Override
    public String toString() {
        return "LoginRequest" + "{" +
                "password = '" + password + '\'' +
                ",grant_type = '" + grantType + '\'' +
                ",client_secret = '" + clientSecret + '\'' +
                ",client_id = '" + clientId + '\'' +
                ",username = '" + username + '\'' +
                "}";
    }

    public final static class Builder {
        private String password;
        private String grantType;
        private String clientSecret;
        private String clientId;
        private String username;
        private String service;
        private String assertion;

        public Builder() {
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder grantType(String val) {
            grantType = val;
            return this;
        }

        public Builder clientSecret(String val) {
            clientSecret = val;
            return this;
        }

        public Builder clientId(String val) {
            clientId = val;
            return this;
        }

        public Builder username(String val) {
            username = val;
            return this;
        }

        public Builder service(String service) {
            this.service = service;
            return this;
        }

        public Builder assertion(String assertion) {
            this.assertion = assertion;
            return this;
        }

        /**
         * Any field that was never set on the builder stays null, and Gson's default settings then
         * omit its key.
         */
        public LoginRequest build() {
            return new LoginRequest(this);
        }
    }
}
