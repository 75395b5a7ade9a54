/*
 * When billing setup finishes, collects every shop item key and asks the billing service for their
 * product details through a SkuDetailsCallback.
 */
package com.galtara.shop;

import com.galtara.services.BillingService;

import java.util.ArrayList;
import java.util.List;

final class ShopKeysRegistrar implements BillingService.SetupListener {
    @Override
    public final void onSetupFinished() {
        List<String> skuIds = new ArrayList<>();
        // ShopItems.instance is set before getItem registers this listener.
        for (String key : ShopItems.instance.items.keySet()) {
            skuIds.add(key);
        }

        SkuDetailsCallback callback = new SkuDetailsCallback(this);
        BillingService.getInstance().querySkuDetails(skuIds, callback);
    }
}
