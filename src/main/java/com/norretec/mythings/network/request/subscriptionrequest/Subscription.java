/*
 * Holds the token, package name and subscription id that Gson writes under the JSON keys token,
 * package_name and subscription_id. Instances come only from the nested Builder, which collects
 * the three values and passes itself to the private constructor in build().
 */
package com.norretec.mythings.network.request.subscriptionrequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;

    /**
     * Copies the builder's values once, so setting builder fields after build() does not change
     * this object. The token goes through setToken, the only way to change a field after
     * construction.
     */
    private Subscription(Builder builder) {
        setToken(builder.token);
        packageName = builder.packageName;
        subscriptionId = builder.subscriptionId;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public static final class Builder {
        private String token;
        private String packageName;
        private String subscriptionId;

        public Builder() {
        }

        public Subscription build() {
            return new Subscription(this);
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder packageName(String val) {
            packageName = val;
            return this;
        }

        public Builder subscriptionId(String val) {
            subscriptionId = val;
            return this;
        }
    }
}
