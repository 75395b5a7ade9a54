/*
 * Wraps the in-app store in one shared instance. init hands over the IabHelper and starts setup; a
 * successful setup sets the setUp flag and calls each setup listener. purchase launches the flow
 * and, for an item that ShopItems knows, consumes it before mapping the final result onto the
 * callback's success, cancel or failure. Without a helper, purchase fails at once with
 * BILLING_UNAVAILABLE.
 */
package com.galtara.services;

import java.util.List;

import com.badlogic.gdx.utils.Array;
import com.galtara.shop.ShopItems;
import com.galtara.shop.SkuDetailsCallback;
import com.me.bubbles.inappbilling.util.IabHelper;
import com.me.bubbles.inappbilling.util.IabResult;
import com.me.bubbles.inappbilling.util.Purchase;

/**
 * The store facade: purchases, setup listeners and SKU details. Off Android there is no store; on
 * Android it runs through the activity's IabHelper, whose answers come on the UI thread.
 */
public class BillingService {
    /** The store's "user canceled" and "billing unavailable" answers. */
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    /**
     * Created on first use by getInstance; init's setup callback reaches the same object.
     */
    static BillingService instance;
    /** The Android store's helper, set by the activity; null off Android. */
    static IabHelper helper;
    final Array<SetupListener> setupListeners = new Array<SetupListener>();
    boolean setUp;

    public interface PurchaseCallback {
        void onSuccess(PurchaseResult result);

        void onCancel(PurchaseResult result);

        void onFailure(PurchaseResult result);
    }

    public interface SetupListener {
        void onSetupFinished();
    }

    public static final class PurchaseResult {
        public final int responseCode;

        public PurchaseResult(int responseCode) {
            this.responseCode = responseCode;
        }
    }

    /** The Android entry: sets the store up, then tells the setup listeners. */
    public static void init(IabHelper helper) {
        BillingService.helper = helper;
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                BillingService billing = getInstance();
                // A failed setup leaves setUp false, so listeners added earlier never hear of it
                // and later ones only wait.
                billing.setUp = result.isSuccess();
                if (billing.setUp) {
                    for (SetupListener listener : billing.setupListeners) {
                        listener.onSetupFinished();
                    }
                }
            }
        });
    }

    public static BillingService getInstance() {
        if (instance == null) {
            instance = new BillingService();
        }
        return instance;
    }

    /** Buys an item; a paid coin pack is consumed before the callback hears of it. Without a store it fails at once. */
    public static void purchase(final String sku, final PurchaseCallback callback) {
        if (helper == null) {
            callback.onFailure(new PurchaseResult(BILLING_UNAVAILABLE));
            return;
        }
        helper.launchPurchaseFlow(sku, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                // A known shop item is consumed before the callback hears, and the consume result,
                // not the purchase result, decides the answer. A failed purchase, or one of an
                // unknown SKU, is answered directly.
                if (result.isSuccess() && ShopItems.getItem(sku) != null) {
                    helper.consumeAsync(purchase, new IabHelper.ConsumeFinishedListener() {
                        @Override
                        public void onConsumeFinished(IabResult consumed) {
                            answer(consumed, callback);
                        }
                    });
                } else {
                    answer(result, callback);
                }
            }
        });
    }

    /**
     * Maps a store result onto the callback, each time with its response code: success goes to
     * onSuccess, response 1 (USER_CANCELED) to onCancel, and anything else, such as 3, to
     * onFailure.
     */
    static void answer(IabResult result, PurchaseCallback callback) {
        PurchaseResult purchaseResult = new PurchaseResult(result.response);
        if (result.isSuccess()) {
            callback.onSuccess(purchaseResult);
        } else if (result.response == USER_CANCELED) {
            callback.onCancel(purchaseResult);
        } else {
            callback.onFailure(purchaseResult);
        }
    }

    /** The listener hears when the store is set up; at once when it already is. */
    public void addSetupListener(SetupListener listener) {
        // The listener is kept in any case, so a later successful setup calls it too.
        setupListeners.add(listener);
        if (setUp) {
            listener.onSetupFinished();
        }
    }

    public void querySkuDetails(List<String> skus, SkuDetailsCallback callback) {
        // Passes the SKUs to the helper, whose inventory listener receives the answer.
        helper.queryInventory(skus, callback);
    }
}
