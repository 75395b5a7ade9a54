package com.galtara.services;

import java.util.List;

import com.badlogic.gdx.utils.Array;
import com.galtara.shop.SkuDetailsCallback;
import com.me.bubbles.inappbilling.util.IabHelper;

/** The store facade: purchases, setup listeners and SKU details. */
public class BillingService {
    /** The store's "billing unavailable" answer. */
    public static final int BILLING_UNAVAILABLE = 3;
    static BillingService instance;
    /** The Android store's helper, set by the activity; null off Android. */
    static IabHelper helper;
    final Array<SetupListener> setupListeners = new Array<SetupListener>();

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
        public final String sku;

        public PurchaseResult(int responseCode, String sku) {
            this.responseCode = responseCode;
            this.sku = sku;
        }
    }

    public static void init(IabHelper helper) {
        BillingService.helper = helper;
    }

    public static BillingService getInstance() {
        if (instance == null) {
            instance = new BillingService();
        }
        return instance;
    }

    public static void purchase(String sku, PurchaseCallback callback) {
        getInstance().startPurchase(sku, callback);
    }

    /** There is no store here: every purchase fails at once. */
    void startPurchase(String sku, PurchaseCallback callback) {
        callback.onFailure(new PurchaseResult(BILLING_UNAVAILABLE, sku));
    }

    public void addSetupListener(SetupListener listener) {
        setupListeners.add(listener);
    }

    public void querySkuDetails(List<String> skus, SkuDetailsCallback callback) {
    }
}
