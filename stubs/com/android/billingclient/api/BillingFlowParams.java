// Stand-in for Google Play Billing 1.x (only 4.0+ is served, with another API): what a billing flow should buy, and which owned products it replaces.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {

    private String sku;
    private String skuType;
    private ArrayList<String> oldSkus;

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    /** Products the purchase replaces, or null. */
    public ArrayList<String> getOldSkus() {
        return oldSkus;
    }

    public static class Builder {

        private final BillingFlowParams params = new BillingFlowParams();

        private Builder() {
        }

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(@BillingClient.SkuType String type) {
            params.skuType = type;
            return this;
        }

        public Builder setOldSkus(ArrayList<String> oldSkus) {
            params.oldSkus = oldSkus;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
