/*
 * Parses one product's JSON into fields and keeps the raw string for toString. A malformed string
 * makes the constructor throw JSONException, while missing keys become empty strings through
 * optString. itemType comes from the caller, separately from the JSON "type" value.
 */
package com.me.bubbles.inappbilling.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    String skuType;
    String productId;
    String itemType;
    String description;
    public String price;
    String title;
    String originalJson;


    public SkuDetails(String itemType, String jsonDetails) throws JSONException {
        this.itemType = itemType;
        originalJson = jsonDetails;
        JSONObject obj = new JSONObject(originalJson);
        productId = obj.optString("productId");
        skuType = obj.optString("type");
        price = obj.optString("price");
        title = obj.optString("title");
        description = obj.optString("description");
    }


    @Override
    public final String toString() {
        return "SkuDetails:" + originalJson;
    }
}
