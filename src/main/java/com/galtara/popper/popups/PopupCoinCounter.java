package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.galtara.popper.gui.BaseCounterLabel;

final class PopupCoinCounter extends BaseCounterLabel {
	final CoinPopup	popup;

	PopupCoinCounter(CoinPopup popup, int firstValue, Label.LabelStyle labelStyle) {
		super(firstValue, labelStyle);
		this.popup = popup;
	}

	@Override
	public final void layout() {
		super.layout();

		// The popup is not set yet while the super constructor runs
		if (popup != null && popup.coinCounter != null) {
			// Reapplies the position from 235 minus half of the width, and 18, after every layout, so a
			// changed value is placed again. popup.coinCounter is only set once construction
			// returns.
			popup.coinCounter.setPosition(235 - popup.coinCounter.getWidth() / 2, 18);
		}
	}
}
