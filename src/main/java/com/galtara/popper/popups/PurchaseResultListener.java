/*
 * Each purchase outcome first runs the inherited PurchaseRewardListener handling for the pack. It
 * then turns off the shop's loading overlay through the owning BuyPackListener, so the spinner
 * clears on success, failure and cancel alike.
 */
package com.galtara.popper.popups;

import com.galtara.services.BillingService;
import com.galtara.shop.PurchaseRewardListener;
import com.galtara.shop.ShopItem;

final class PurchaseResultListener extends PurchaseRewardListener {

	final BuyPackListener				owner;

	PurchaseResultListener(BuyPackListener owner, ShopItem pack) {
		super(pack);

		this.owner = owner;
	}

	@Override
	public final void onSuccess(BillingService.PurchaseResult result) {
		super.onSuccess(result);
		owner.shop.setLoading(false);
	}

	@Override
	public final void onFailure(BillingService.PurchaseResult result) {
		super.onFailure(result);
		owner.shop.setLoading(false);
	}

	@Override
	public final void onCancel(BillingService.PurchaseResult result) {
		super.onCancel(result);
		owner.shop.setLoading(false);
	}
}
