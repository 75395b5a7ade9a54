/*
 * Holds product details and purchases keyed by SKU. Only classes in this package can create it,
 * because the constructor is package-private.
 */
package com.me.bubbles.inappbilling.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Inventory {
    Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    public Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();


    Inventory() {
    }


    public final SkuDetails getSkuDetails(String str) {
        return skuDetailsMap.get(str);
    }


    /**
     * Collects the SKUs of purchases whose itemType equals skuType exactly, and returns an empty
     * list when nothing matches. A purchase with a null itemType makes this throw.
     */
    final List<String> getSkusOfType(String skuType) {
        List<String> skuList = new ArrayList<String>();
        for (Purchase purchase : purchaseMap.values()) {
            if (purchase.itemType.equals(skuType)) {
                skuList.add(purchase.sku);
            }
        }
        return skuList;
    }
}
