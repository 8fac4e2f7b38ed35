// Stand-in for Google Play Billing 1.x (only 4.0+ is served, with another API): a store that answers unpaid; only the test hooks below can make it hold or sell anything.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Client of a local store with no products and no purchases. Connecting succeeds; product
 * queries answer OK with what the store lists (nothing); purchase queries answer OK with what is
 * owned (nothing); a billing flow for an unlisted product fails with ITEM_UNAVAILABLE, and for a
 * listed one ends with USER_CANCELED, because nobody can pay here. Only a test's own call to a
 * {@code test...} hook lists products, gives owned purchases, or pays for the next flow.
 * Results reach the listeners on the main thread.
 */
public class BillingClient {

    private static final String TAG = "BillingClient";

    /** Response codes of the billing service. */
    public @interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Product kinds. */
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // The local store, shared by all clients. Empty unless a test hook fills it.
    private static final List<SkuDetails> catalogue = new ArrayList<>();
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    private static Purchase nextPaidPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored; the library's client uses it to bind to the Play billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the products the store lists. */
    public static synchronized void testSkuDetails(List<SkuDetails> skuDetails) {
        catalogue.clear();
        catalogue.addAll(skuDetails);
    }

    /** Test hook: the purchases of the given type the user already owns. */
    public static synchronized void testPurchases(@SkuType String skuType, List<Purchase> purchases) {
        owned.put(skuType, new ArrayList<>(purchases));
    }

    /**
     * Test hook: the next billing flow for this purchase's product is paid and ends OK with it.
     * The product must be listed through {@link #testSkuDetails}.
     */
    public static synchronized void testPayNextFlow(Purchase purchase) {
        nextPaidPurchase = purchase;
    }

    /** Test hook: empties the store again. */
    public static synchronized void testReset() {
        catalogue.clear();
        owned.clear();
        nextPaidPurchase = null;
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Ready at once and never disconnected, unlike the library, which binds to Play
        // asynchronously and can report BILLING_UNAVAILABLE or call onBillingServiceDisconnected.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        ready = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(@SkuType String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        synchronized (BillingClient.class) {
            List<Purchase> list = owned.get(skuType);
            return new Purchase.PurchasesResult(BillingResponse.OK,
                    list == null ? new ArrayList<Purchase>() : new ArrayList<>(list));
        }
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails details : catalogue) {
                if (details.getType().equals(params.getSkuType())
                        && params.getSkusList().contains(details.getSku())) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, found));
    }

    /**
     * Opens the purchase flow. The returned code tells whether it opened; its outcome goes to the
     * PurchasesUpdatedListener.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no purchase screen opens, unlike the library, which shows
        // Google Play's purchase UI over it; the outcome here comes only from the store's hooks.
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        final String sku = params.getSku();
        final String type = params.getSkuType();
        final Purchase paid;
        synchronized (BillingClient.class) {
            if (!isListed(sku, type)) {
                Log.i(TAG, "Product not listed by the store: " + sku);
                return BillingResponse.ITEM_UNAVAILABLE;
            }
            List<Purchase> ownedOfType = owned.get(type);
            if (ownedOfType == null) {
                ownedOfType = new ArrayList<>();
                owned.put(type, ownedOfType);
            }
            List<String> replaced = params.getOldSkus() != null
                    ? params.getOldSkus() : Collections.<String>emptyList();
            for (Purchase purchase : ownedOfType) {
                if (purchase.getSku().equals(sku) && !replaced.contains(sku)) {
                    return BillingResponse.ITEM_ALREADY_OWNED;
                }
            }
            if (nextPaidPurchase != null && nextPaidPurchase.getSku().equals(sku)) {
                paid = nextPaidPurchase;
                nextPaidPurchase = null;
                for (Iterator<Purchase> it = ownedOfType.iterator(); it.hasNext(); ) {
                    if (replaced.contains(it.next().getSku())) {
                        it.remove();
                    }
                }
                ownedOfType.add(paid);
            } else {
                paid = null;
            }
        }
        if (paid != null) {
            final List<Purchase> result = new ArrayList<>();
            result.add(paid);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, result));
        } else {
            Log.i(TAG, "No payment possible here; the flow for " + sku + " ends canceled.");
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        }
        return BillingResponse.OK;
    }

    private static boolean isListed(String sku, String type) {
        for (SkuDetails details : catalogue) {
            if (details.getSku().equals(sku) && details.getType().equals(type)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
