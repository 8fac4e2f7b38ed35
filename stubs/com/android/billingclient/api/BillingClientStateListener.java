// Stand-in for Google Play Billing 1.x (only 4.0+ is served, with another API): told when the billing service connection is ready or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode);

    void onBillingServiceDisconnected();
}
