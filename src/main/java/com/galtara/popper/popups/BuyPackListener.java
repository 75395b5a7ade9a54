/*
 * Starts a purchase when a shop pack is clicked: it first shows the shop's loading overlay, then
 * asks BillingService to buy productId. The PurchaseResultListener it hands over hides that
 * overlay again on success, failure or cancel.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.services.BillingService;
import com.galtara.shop.ShopItem;

final class BuyPackListener extends ClickListener {
	final ShopPopup	shop;
	final String	productId;
	final ShopItem	pack;

	BuyPackListener(ShopPopup shop, String productId, ShopItem pack) {
		this.shop = shop;
		this.productId = productId;
		this.pack = pack;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		shop.setLoading(true);

		BillingService.purchase(productId,
				new PurchaseResultListener(this, pack));
	}
}
