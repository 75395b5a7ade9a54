package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.utils.e;

final class CloseShopListener extends e {
	final ShopPopup	shop;

	CloseShopListener(ShopPopup shop) {
		this.shop = shop;
	}

	@Override
	public final void b() {

		// Release also removes the shop's billing listener when one is set.
		shop.release();
	}
}
