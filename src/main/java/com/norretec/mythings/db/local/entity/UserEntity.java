/*
 * Describes a user's account and subscription state as a single Room row that Gson also reads from
 * or writes to JSON, with each exposed field mapped to a snake_case key. Instances come either
 * from the no-argument constructor plus setters, the path Room and Gson can use, or from the
 * Builder, whose build copies every builder field into a new entity.
 */
package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class UserEntity {

    @PrimaryKey
    private long id;

    @SerializedName("contact_email")
    @Expose
    private String contactEmail;

    @SerializedName("auto_renew")
    @Expose
    private String autoRenew;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    /**
     * This and graceEndDate are kept as the raw strings from JSON, with no date type or converter
     * applied to them in this class.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    @SerializedName("grace_end_date")
    @Expose
    private String graceEndDate;

    @SerializedName("key_version")
    @Expose
    private String keyVersion;

    /**
     * An Integer rather than an int, so a missing node_limit key leaves it null, which is distinct
     * from a limit of 0. The two boolean fields below instead fall back to false when their keys
     * are absent.
     */
    @SerializedName("node_limit")
    @Expose
    private Integer nodeLimit;

    @SerializedName("platform_type")
    @Expose
    private String platformType;

    @SerializedName("subscription_active")
    @Expose
    private boolean subscriptionActive;

    @SerializedName("subscription_type")
    @Expose
    private String subscriptionType;

    @SerializedName("trial_period")
    @Expose
    private boolean trialPeriod;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(String autoRenew) {
        this.autoRenew = autoRenew;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getGraceEndDate() {
        return graceEndDate;
    }

    public void setGraceEndDate(String graceEndDate) {
        this.graceEndDate = graceEndDate;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public Integer getNodeLimit() {
        return nodeLimit;
    }

    public void setNodeLimit(Integer nodeLimit) {
        this.nodeLimit = nodeLimit;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public boolean isSubscriptionActive() {
        return subscriptionActive;
    }

    public void setSubscriptionActive(boolean subscriptionActive) {
        this.subscriptionActive = subscriptionActive;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public boolean isTrialPeriod() {
        return trialPeriod;
    }

    public void setTrialPeriod(boolean trialPeriod) {
        this.trialPeriod = trialPeriod;
    }

    /**
     * Copies every builder value into the new entity. The id is assigned directly and the rest go
     * through their setters, which only assign, so both routes store the same values.
     */
    private UserEntity(Builder builder) {
        id = builder.id;
        setContactEmail(builder.contactEmail);
        setAutoRenew(builder.autoRenew);
        setCurrencyCode(builder.currencyCode);
        setExpiryDate(builder.expiryDate);
        setGraceEndDate(builder.graceEndDate);
        setKeyVersion(builder.keyVersion);
        setNodeLimit(builder.nodeLimit);
        setPlatformType(builder.platformType);
        setSubscriptionActive(builder.subscriptionActive);
        setSubscriptionType(builder.subscriptionType);
        setTrialPeriod(builder.trialPeriod);
    }

    /**
     * Lets Room and Gson create an empty instance and fill its fields afterwards.
     */
    public UserEntity() {

    }

    /**
     * Collects values through chained calls that each return the same builder. Anything never set
     * keeps its Java default, so new Builder().id(5).subscriptionActive(true).build() gives id 5,
     * subscriptionActive true, trialPeriod false, and null for every String and for nodeLimit.
     */
    public static final class Builder {
        private long id;
        private String contactEmail;
        private String autoRenew;
        private String currencyCode;
        private String expiryDate;
        private String graceEndDate;
        private String keyVersion;
        private Integer nodeLimit;
        private String platformType;
        private boolean subscriptionActive;
        private String subscriptionType;
        private boolean trialPeriod;

        public Builder() {
        }

        public Builder id(long val) {
            id = val;
            return this;
        }

        public Builder contactEmail(String val) {
            contactEmail = val;
            return this;
        }

        public Builder autoRenew(String val) {
            autoRenew = val;
            return this;
        }

        public Builder currencyCode(String val) {
            currencyCode = val;
            return this;
        }

        public Builder expiryDate(String val) {
            expiryDate = val;
            return this;
        }

        public Builder graceEndDate(String val) {
            graceEndDate = val;
            return this;
        }

        public Builder keyVersion(String val) {
            keyVersion = val;
            return this;
        }

        public Builder nodeLimit(Integer val) {
            nodeLimit = val;
            return this;
        }

        public Builder platformType(String val) {
            platformType = val;
            return this;
        }

        public Builder subscriptionActive(boolean val) {
            subscriptionActive = val;
            return this;
        }

        public Builder subscriptionType(String val) {
            subscriptionType = val;
            return this;
        }

        public Builder trialPeriod(boolean val) {
            trialPeriod = val;
            return this;
        }

        /**
         * Each call makes a new entity from the builder's current values, so one builder can
         * produce several entities. Later setter calls on an entity do not touch the builder.
         */
        public UserEntity build() {
            return new UserEntity(this);
        }
    }
}
