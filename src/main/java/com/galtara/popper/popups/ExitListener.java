package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.utils.e;

final class ExitListener extends e {
	final CoinPopup	popup;

	ExitListener(CoinPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void b() {
		// CoinPopup does not override release, so this runs PopupScreen's release.
		popup.release();
	}
}
