/*
 * Credits the purchased item's coins to the balance when a purchase succeeds; failures and
 * cancellations do nothing.
 */
package com.galtara.shop;

import com.galtara.services.BillingService;

public class PurchaseRewardListener implements BillingService.PurchaseCallback {

	public PurchaseRewardListener(ShopItem shopItem) {
		this.shopItem = shopItem;
	}

	private ShopItem shopItem;

	@Override
	public void onFailure(BillingService.PurchaseResult result) {
	}

	@Override
	public void onCancel(BillingService.PurchaseResult result) {
	}

	@Override
	public void onSuccess(BillingService.PurchaseResult result) {
		// Skipping zero-coin items keeps addCoins from throwing on non-positive amounts in debug
		// builds.
		if (shopItem.coins > 0) {
			CoinManager.addCoins(shopItem.coins);
		}
	}
}
