// A plain stand-in for Google Play's billing service: the store is not rebuilt; nothing is paid and nothing goes to the network.
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers unpaid: a purchase comes back cancelled (response 1) and nothing is owned. Only a test's
 * own call to {@link #payPurchases} or {@link #own} makes it pay or own an item.
 */
public final class PlayBilling {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;
    private static final Set<String> owned = new LinkedHashSet<String>();
    private static boolean paying;

    private PlayBilling() {
    }

    /** Test switch: purchases from now on are paid (true) or cancelled (false). */
    public static synchronized void payPurchases(boolean pay) {
        paying = pay;
    }

    /** Test switch: the user owns this item. */
    public static synchronized void own(String sku) {
        owned.add(sku);
    }

    /** Test switch: back to unpaid, owning nothing. */
    public static synchronized void reset() {
        paying = false;
        owned.clear();
    }

    /** Buys an item: its response code. */
    public static synchronized int buy(String sku) {
        if (!paying) {
            return USER_CANCELED;
        }
        owned.add(sku);
        return OK;
    }

    /** The purchase data (JSON, with productId and purchaseToken) of each owned item. */
    public static synchronized List<String> purchases() {
        List<String> data = new ArrayList<String>();
        for (String sku : owned) {
            data.add(purchaseData(sku));
        }
        return data;
    }

    /** The purchase data of one owned item, or null when it is not owned. */
    public static synchronized String purchaseData(String sku) {
        if (!owned.contains(sku)) {
            return null;
        }
        try {
            return new JSONObject().put("productId", sku).put("purchaseToken", "token:" + sku).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Consumes the purchase with this token: its response code. */
    public static synchronized int consume(String token) {
        if (token == null || !token.startsWith("token:") || !owned.remove(token.substring(6))) {
            return ITEM_NOT_OWNED;
        }
        return OK;
    }
}
