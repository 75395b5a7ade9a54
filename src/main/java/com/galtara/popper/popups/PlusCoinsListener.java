/*
 * Opens the shop from a coin popup when its plus-coins button is clicked, by calling openShop.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlusCoinsListener extends ClickListener {
	final CoinPopup	popup;

	PlusCoinsListener(CoinPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		popup.openShop();
	}
}
