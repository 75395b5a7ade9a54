/*
 * After an inventory query, walks every shop item and copies the store's price onto each item
 * whose SKU the inventory has details for.
 */
package com.galtara.shop;

import java.util.Map;

import com.me.bubbles.inappbilling.util.IabHelper;
import com.me.bubbles.inappbilling.util.IabResult;
import com.me.bubbles.inappbilling.util.Inventory;
import com.me.bubbles.inappbilling.util.SkuDetails;

/** Puts the store's prices, from the inventory query, on the shop items. */
public final class SkuDetailsCallback implements IabHelper.QueryInventoryFinishedListener {
    final ShopKeysRegistrar registrar;

    SkuDetailsCallback(ShopKeysRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        for (Map.Entry<String, ShopItem> item : ShopItems.instance.items.entrySet()) {
            SkuDetails details = inventory.getSkuDetails(item.getKey());
            // Items that the store has no details for keep the price they had.
            if (details != null) {
                item.getValue().price = details.price;
            }
        }
    }
}
