package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.utils.e;

final class PlusCoinsListener extends e {
	final CoinPopup	popup;

	PlusCoinsListener(CoinPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void b() {
		// Opens a new ShopPopup each time; none is reused.
		popup.openShop();
	}
}
