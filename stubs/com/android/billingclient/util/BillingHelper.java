// Stand-in for Google Play Billing 1.x (only 4.0+ is served, with another API): log helper that Security.java calls.
package com.android.billingclient.util;

import android.util.Log;

/**
 * Logging for billing code.
 */
public final class BillingHelper {

    private BillingHelper() {
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
