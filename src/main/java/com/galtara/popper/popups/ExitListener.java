/*
 * Releases the owning coin popup when its exit button is clicked.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitListener extends ClickListener {
	final CoinPopup	popup;

	ExitListener(CoinPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		popup.release();
	}
}
