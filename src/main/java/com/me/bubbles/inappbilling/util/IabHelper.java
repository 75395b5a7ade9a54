/*
 * Puts listener-style methods over PlayBilling's calls. Setup and inventory answer synchronously
 * on the caller's thread. A purchase runs PlayBilling.buy on the caller's thread and posts the
 * answer to the main-looper handler. Consumption runs on a new thread through ConsumeRunner and
 * returns through the same handler. Store data arrives as JSON strings, which are parsed into
 * Purchase and SkuDetails.
 */
package com.me.bubbles.inappbilling.util;

import java.util.Collections;
import java.util.List;

import android.content.Context;
import android.os.Handler;

import com.android.vending.billing.PlayBilling;

import org.json.JSONException;

/** Talks to Google Play's billing (here its stand-in): setup, inventory, purchases and consumption. */
public final class IabHelper {
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final String ITEM_TYPE_INAPP = "inapp";
    final Handler handler;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(IabResult result);
    }

    /** The store answers purchases and consumption on the context's UI thread. */
    public IabHelper(Context context) {
        // The handler is bound to the context's main looper, so everything posted through it runs
        // on the UI thread.
        this.handler = new Handler(context.getMainLooper());
    }

    /** The text of a Google Play billing response code. */
    public static String getResponseDesc(int code) {
        // Codes outside 0–8 read as the number followed by ":Unknown"; for example, 12 gives
        // "12:Unknown".
        switch (code) {
            case 0: return "OK";
            case 1: return "User Canceled";
            case 2: return "Unknown";
            case 3: return "Billing Unavailable";
            case 4: return "Item unavailable";
            case 5: return "Developer Error";
            case 6: return "Error";
            case 7: return "Item Already Owned";
            case 8: return "Item not owned";
            default: return code + ":Unknown";
        }
    }

    /** The stand-in store is always there: setup succeeds at once. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        // The listener is called before startSetup returns, with response 0.
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    /** The items the user owns and the details of these SKUs; the listener hears them at once. */
    public void queryInventory(List<String> skus, QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory();
        try {
            for (String data : PlayBilling.purchases()) {
                Purchase purchase = new Purchase(ITEM_TYPE_INAPP, data);
                // Purchases are keyed by SKU, so of two purchases of one SKU only the later is
                // kept.
                inventory.purchaseMap.put(purchase.sku, purchase);
            }
            for (String data : PlayBilling.skuDetails(skus)) {
                SkuDetails details = new SkuDetails(ITEM_TYPE_INAPP, data);
                inventory.skuDetailsMap.put(details.productId, details);
            }
        } catch (JSONException e) {
            // A malformed JSON string aborts the query as an IllegalStateException, and the
            // listener is then not called.
            throw new IllegalStateException(e);
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
    }

    /** Buys an item; the listener hears the store's answer on the UI thread, with the purchase when it was paid. */
    public void launchPurchaseFlow(final String sku, final OnIabPurchaseFinishedListener listener) {
        // The purchase runs synchronously here; only the call to the listener is deferred to the
        // UI thread.
        final int response = PlayBilling.buy(sku);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Purchase purchase = null;
                // Only a response of 0 loads the purchase data; any other answer reaches the
                // listener with a null purchase and no message.
                if (response == BILLING_RESPONSE_RESULT_OK) {
                    try {
                        purchase = new Purchase(ITEM_TYPE_INAPP, PlayBilling.purchaseData(sku));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                listener.onIabPurchaseFinished(new IabResult(response, null), purchase);
            }
        });
    }

    /** Consumes one purchase, so that it can be bought again. */
    IabResult consume(Purchase purchase) {
        // Consumes by the purchase token; the message names the SKU either way.
        int response = PlayBilling.consume(purchase.token);
        if (response == BILLING_RESPONSE_RESULT_OK) {
            return new IabResult(response, "Successful consume of sku " + purchase.sku);
        }
        return new IabResult(response, "Error consuming sku " + purchase.sku);
    }

    /** Consumes one purchase off the UI thread; the listener, if any, hears the result on the UI thread. */
    public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
        // Starts a new thread for each call; ConsumeRunner posts the result back through the
        // handler.
        new Thread(new ConsumeRunner(this, Collections.singletonList(purchase), listener)).start();
    }
}
