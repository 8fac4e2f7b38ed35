/*
 * Plain holder for subscription state: the subscription type, status and platform as
 * SubscriptionUtils enums, plus a grace end date, an info string and a button label kept as text.
 * Every field starts null, and each getter returns whatever its setter last stored, with no
 * validation or derivation, so callers must handle a missing value.
 */
package com.norretec.mythings.features.account.model;

import com.norretec.mythings.utils.inapppurchase.SubscriptionUtils;

public class AccountStatus {
    /**
     * Stored as a string rather than a date type, so any parsing or formatting is left to the code
     * that sets and reads it.
     */
    private String graceEndDate;
    private SubscriptionUtils.SubscriptionTypes subscriptionTypes;
    private SubscriptionUtils.SubscriptionStatus subscriptionStatus;
    private SubscriptionUtils.SubscriptionPlatforms subscriptionPlatform;
    private String subscriptionInfo;
    private String manageSubBtnTxt;


    public String getGraceEndDate() {
        return graceEndDate;
    }

    public void setGraceEndDate(String graceEndDate) {
        this.graceEndDate = graceEndDate;
    }

    public SubscriptionUtils.SubscriptionTypes getSubscriptionTypes() {
        return subscriptionTypes;
    }

    public void setSubscriptionTypes(SubscriptionUtils.SubscriptionTypes subscriptionTypes) {
        this.subscriptionTypes = subscriptionTypes;
    }

    public SubscriptionUtils.SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionUtils.SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public void setSubscriptionInfo(String subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }

    public String getManageSubBtnTxt() {
        return manageSubBtnTxt;
    }

    public void setManageSubBtnTxt(String manageSubBtnTxt) {
        this.manageSubBtnTxt = manageSubBtnTxt;
    }

    public SubscriptionUtils.SubscriptionPlatforms getSubscriptionPlatform() {
        return subscriptionPlatform;
    }

    public void setSubscriptionPlatform(SubscriptionUtils.SubscriptionPlatforms subscriptionPlatform) {
        this.subscriptionPlatform = subscriptionPlatform;
    }
}
