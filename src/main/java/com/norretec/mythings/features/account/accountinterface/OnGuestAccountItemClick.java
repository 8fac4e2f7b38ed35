/*
 * Implemented by GuestAccountActivity to handle the guest account's sign-in, sign-up and terms
 * clicks.
 */
package com.norretec.mythings.features.account.accountinterface;

public interface OnGuestAccountItemClick {

    void onSignInClicked();

    void onTermsAndConditionClicked();

    void onSignUpClicked();
}
