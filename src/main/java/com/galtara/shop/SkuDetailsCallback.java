package com.galtara.shop;

import java.util.Map;

/** Puts the store's prices on the shop items. */
public final class SkuDetailsCallback {
    final ShopKeysRegistrar registrar;

    SkuDetailsCallback(ShopKeysRegistrar registrar) {
        this.registrar = registrar;
    }

    public void onPrices(Map<String, String> prices) {
        for (Map.Entry<String, String> price : prices.entrySet()) {
            ShopItem item = ShopItems.instance.items.get(price.getKey());
            if (item != null) {
                item.price = price.getValue();
            }
        }
    }
}
