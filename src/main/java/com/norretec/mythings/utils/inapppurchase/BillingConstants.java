package com.norretec.mythings.utils.inapppurchase;

import java.util.Arrays;
import java.util.List;

/**
 * Defines the subscription SKU IDs used for billing.
 */
public final class BillingConstants {

    private static final String[] SUBSCRIPTIONS_SKUS = {
        "plus.test.monthly.v1",
        "plus.test.yearly.v1"
    };

    /**
     * The list is a fixed-size view backed by the array, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> getSkuList() {
        return Arrays.asList(SUBSCRIPTIONS_SKUS);
    }

}
