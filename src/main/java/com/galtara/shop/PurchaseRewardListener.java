package com.galtara.shop;

import com.galtara.services.BillingService;

public class PurchaseRewardListener implements BillingService.PurchaseListener {

	public PurchaseRewardListener(ShopItem shopItem) {
		this.shopItem = shopItem;
	}

	private ShopItem shopItem;

	@Override
	public void onPurchaseFailure(BillingService.PurchaseResult result) {
	}

	@Override
	public void onPurchaseCancel(BillingService.PurchaseResult result) {
	}

	@Override
	public void onPurchaseSuccess(BillingService.PurchaseResult result) {
		if (shopItem.coins > 0) {
			CoinManager.addCoins(shopItem.coins);
		}
	}
}
