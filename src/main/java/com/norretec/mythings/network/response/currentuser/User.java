/*
 * Maps the current user's account and subscription data from snake_case JSON keys onto read-only
 * fields. Dates, the auto-renew setting and the key version arrive as strings and are returned
 * unconverted.
 */
package com.norretec.mythings.network.response.currentuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @Expose
    @SerializedName("currency_code")
    private String currencyCode;
    @Expose
    @SerializedName("key_version")
    private String keyVersion;
    /**
     * A primitive boolean, so a missing or null trial_period key leaves it false.
     */
    @Expose
    @SerializedName("trial_period")
    private boolean trialPeriod;
    /**
     * Integer rather than int, so getNodeLimit returns null when node_limit is absent, and a
     * caller must check for that before unboxing.
     */
    @Expose
    @SerializedName("node_limit")
    private Integer nodeLimit;
    @Expose
    @SerializedName("auto_renew")
    private String autoRenew;
    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;
    @Expose
    @SerializedName("platform_type")
    private String platformType;
    @Expose
    @SerializedName("subscription_type")
    private String subscriptionType;
    @Expose
    @SerializedName("contact_email")
    private String contactEmail;
    @Expose
    @SerializedName("grace_end_date")
    private String graceEndDate;
    /**
     * Like trialPeriod, this is false when the key is absent. Its getter is named
     * getSubscriptionActive, not isSubscriptionActive.
     */
    @Expose
    @SerializedName("subscription_active")
    private boolean subscriptionActive;

    public String getAutoRenew() {
        return autoRenew;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getGraceEndDate() {
        return graceEndDate;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public Integer getNodeLimit() {
        return nodeLimit;
    }

    public String getPlatformType() {
        return platformType;
    }

    public boolean getSubscriptionActive() {
        return subscriptionActive;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public boolean isTrialPeriod() {
        return trialPeriod;
    }

}
