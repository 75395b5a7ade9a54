/*
 * Parses a store JSON string into SKU and token. optString yields "" for missing fields, and bad
 * JSON throws JSONException.
 */
package com.me.bubbles.inappbilling.util;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase as the store reports it. */
public final class Purchase {
    String itemType;
    String sku;
    String token;

    public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        this.itemType = itemType;
        JSONObject obj = new JSONObject(jsonPurchaseInfo);
        sku = obj.optString("productId");
        token = obj.optString("purchaseToken");
    }
}
