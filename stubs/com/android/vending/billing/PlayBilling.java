// A plain stand-in for Google Play's billing service: the store is not rebuilt; nothing is paid and nothing goes to the network.
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers unpaid: a purchase comes back cancelled (response 1), nothing is owned and no product has
 * details. Only a test's own call to {@link #payPurchases}, {@link #own} or {@link #sell} changes that.
 */
public final class PlayBilling {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;
    private static final Set<String> owned = new LinkedHashSet<String>();
    private static final Map<String, String> prices = new HashMap<String, String>();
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

    /** Test switch: the store sells this item at this price. */
    public static synchronized void sell(String sku, String price) {
        prices.put(sku, price);
    }

    /** Test switch: back to unpaid, owning nothing, selling nothing. */
    public static synchronized void reset() {
        paying = false;
        owned.clear();
        prices.clear();
    }

    /** Buys an item: its response code. */
    public static synchronized int buy(String sku) {
        if (owned.contains(sku)) {
            return ITEM_ALREADY_OWNED;
        }
        if (!paying) {
            return USER_CANCELED;
        }
        owned.add(sku);
        return OK;
    }

    /** The purchase data of each owned item. */
    public static synchronized List<String> purchases() {
        List<String> data = new ArrayList<String>();
        for (String sku : owned) {
            data.add(purchaseData(sku));
        }
        return data;
    }

    /** The purchase data (JSON, with productId and purchaseToken) of an item. */
    public static String purchaseData(String sku) {
        return json("productId", sku, "purchaseToken", "token:" + sku);
    }

    /** The details (JSON, with productId, type and price) of those of these items that the store sells. */
    public static synchronized List<String> skuDetails(List<String> skus) {
        List<String> data = new ArrayList<String>();
        for (String sku : skus) {
            if (prices.containsKey(sku)) {
                // Every item is reported with type inapp, whereas the Play store gives each
                // product its own type, such as subs for subscriptions.
                data.add(json("productId", sku, "type", "inapp", "price", prices.get(sku)));
            }
        }
        return data;
    }

    /** Consumes the purchase with this token: its response code. */
    public static synchronized int consume(String token) {
        if (!token.startsWith("token:") || !owned.remove(token.substring(6))) {
            return ITEM_NOT_OWNED;
        }
        return OK;
    }

    private static String json(String... keysAndValues) {
        JSONObject obj = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                obj.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }
}
