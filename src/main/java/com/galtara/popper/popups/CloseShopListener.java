/*
 * Closes the shop on click through ShopPopup.release, which unregisters its listener and removes
 * it from its parent.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseShopListener extends ClickListener {
	final ShopPopup	shop;

	CloseShopListener(ShopPopup shop) {
		this.shop = shop;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {

		shop.release();
	}
}
