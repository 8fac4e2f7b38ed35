/*
 * Wraps one billing client. The constructor connects and, once setup succeeds, tells the listener
 * and queries owned subscriptions. Every request goes through executeServiceRequest, which runs it
 * at once when connected, or reconnects first and runs it on success. Results of a purchase flow
 * and of the owned query both reach onPurchasesUpdated. That method rebuilds the shared purchases
 * list from the verified purchases and hands it to the listener.
 */
package com.norretec.mythings.utils.inapppurchase;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Holds the billing client of one screen. It reports the finished setup, the user's purchases
 * (only those whose signature verifies) and failed purchase flows to a BillingUpdatesListener.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Public key that purchase signatures are checked against. None is set in this code, so the
     * check fails and no purchase is reported.
     */
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "";

    /**
     * Callbacks of the billing manager, on the main thread.
     */
    public interface BillingUpdatesListener {
        /**
         * Called only after the constructor's connection succeeds, before the owned purchases are
         * queried. If that first setup fails, it is never called.
         */
        void onBillingClientSetupFinished();

        /**
         * Receives the manager's own list, which is cleared and refilled on the next update, so a
         * caller that keeps it must copy it.
         */
        void onPurchasesUpdated(List<Purchase> purchases);

        /**
         * Receives a BillingResponse code. It comes from a flow that would not launch, or from any
         * purchase update that was not OK, such as the user cancelling.
         */
        void onPurchaseFailed(int resultCode);
    }

    private final Activity activity;
    private final BillingUpdatesListener billingUpdatesListener;
    private final BillingClient billingClient;
    /**
     * Holds the verified purchases of the last OK update. Only onPurchasesUpdated and
     * handlePurchase change it.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * Set true on an OK setup and false on disconnect or destroy. It decides whether
     * executeServiceRequest reconnects first.
     */
    private boolean isServiceConnected;

    /**
     * Connects at once; when connected, the listener hears of the setup and then of the
     * subscriptions the user owns.
     */
    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener) {
        this.activity = activity;
        this.billingUpdatesListener = billingUpdatesListener;
        // This object is the purchases listener, so every flow result arrives in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        // If setup fails, neither the setup callback nor the owned query runs; the next request
        // tries to connect again.
        startServiceConnection(() -> {
            billingUpdatesListener.onBillingClientSetupFinished();
            queryPurchases();
        });
    }

    /**
     * Starts buying a product.
     */
    public void initiatePurchaseFlow(String skuId, @BillingClient.SkuType String billingType) {
        // Null old SKUs make a plain purchase rather than a replacement.
        initiatePurchaseFlow(skuId, null, billingType);
    }

    /**
     * Starts buying a product that replaces the given owned ones (a plan change). A flow that
     * cannot open is reported through onPurchaseFailed.
     */
    public void initiatePurchaseFlow(String skuId, ArrayList<String> oldSkus,
                                     @BillingClient.SkuType String billingType) {
        executeServiceRequest(() -> {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setSku(skuId)
                    .setType(billingType)
                    .setOldSkus(oldSkus)
                    .build();
            // A non-OK code means the purchase screen never opened. An opened flow reports later
            // through onPurchasesUpdated.
            int responseCode = billingClient.launchBillingFlow(activity, params);
            if (responseCode != BillingClient.BillingResponse.OK) {
                Timber.w("Billing flow not launched: %d", responseCode);
                billingUpdatesListener.onPurchaseFailed(responseCode);
            }
        });
    }

    /**
     * The details reach the given listener from the billing client. If the connection cannot be
     * made, the request is dropped and the listener is never called.
     */
    public void querySkuDetailsAsync(@BillingClient.SkuType String itemType, List<String> skuList,
                                     SkuDetailsResponseListener listener) {
        executeServiceRequest(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(itemType)
                    .build();
            billingClient.querySkuDetailsAsync(params, listener);
        });
    }

    /**
     * Ends the connection; no callback follows.
     */
    public void destroy() {
        // endConnection runs only while the client is ready. isServiceConnected is cleared either
        // way, so a later request connects again.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        isServiceConnected = false;
    }

    /**
     * Outcome of a purchase flow, or of the owned-purchases query. OK reports the verified
     * purchases (possibly none); any other code goes to onPurchaseFailed.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchaseList) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            // The list is cleared first, so it holds only this update's verified purchases. For
            // example, three purchases with one failing verification leave two.
            purchases.clear();
            // A null list counts as no purchases, and the listener still gets an empty list.
            if (purchaseList != null) {
                for (Purchase purchase : purchaseList) {
                    handlePurchase(purchase);
                }
            }
            billingUpdatesListener.onPurchasesUpdated(purchases);
        } else {
            Timber.i("Purchase flow ended with code %d", responseCode);
            billingUpdatesListener.onPurchaseFailed(responseCode);
        }
    }

    private void queryPurchases() {
        executeServiceRequest(() -> {
            // Only subscriptions are queried, synchronously on the thread that runs the request.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
                // The result takes the same path as a flow result, so owned purchases are verified
                // the same way.
                onPurchasesUpdated(BillingClient.BillingResponse.OK, result.getPurchasesList());
            } else {
                // A failed query is only logged, and the listener hears nothing.
                Timber.w("Querying purchases failed: %d", result.getResponseCode());
            }
        });
    }

    private void handlePurchase(Purchase purchase) {
        // An unverified purchase is left out of the list without telling the listener.
        if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
            Timber.i("Purchase %s has no valid signature, skipped.", purchase.getSku());
            return;
        }
        purchases.add(purchase);
    }

    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            // Security.verifyPurchase decides, and an IOException counts as not verified.
            return Security.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature);
        } catch (IOException e) {
            Timber.e(e, "Purchase signature check failed");
            return false;
        }
    }

    /**
     * Runs the request now, or after a successful reconnect. If setup fails, the request is
     * dropped and its caller gets no callback.
     */
    private void executeServiceRequest(Runnable request) {
        if (isServiceConnected) {
            request.run();
        } else {
            startServiceConnection(request);
        }
    }

    private void startServiceConnection(final Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Only an OK setup marks the client connected and runs the waiting request.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    isServiceConnected = true;
                    onConnected.run();
                } else {
                    Timber.w("Billing setup failed: %d", responseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag changes here. The next request reconnects, and nothing in flight
                // is retried.
                isServiceConnected = false;
            }
        });
    }
}
