/*
 * Wraps one Subscription under the JSON key subscription, giving the body the nested shape
 * {"subscription": {...}}. The Builder is the only way to create it, and calling build() without
 * subscription(...) leaves the field null.
 */
package com.norretec.mythings.network.request.subscriptionrequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionRequest {
    @Expose
    @SerializedName("subscription")
    private Subscription subscription;

    private SubscriptionRequest(Builder builder) {
        subscription = builder.subscription;
    }


    public static final class Builder {
        private Subscription subscription;

        public Builder() {
        }

        public Builder subscription(Subscription val) {
            subscription = val;
            return this;
        }

        public SubscriptionRequest build() {
            return new SubscriptionRequest(this);
        }
    }
}
