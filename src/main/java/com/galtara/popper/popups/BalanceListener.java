/*
 * Forwards each coin balance change to the owning popup's coin counter, narrowing the long balance
 * to int for countTo.
 */
package com.galtara.popper.popups;

import com.galtara.shop.CoinManager;

final class BalanceListener implements CoinManager.BalanceListener {
	final CoinPopup	popup;

	BalanceListener(CoinPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onBalanceChanged(long newBalance) {

		popup.coinCounter.countTo((int) newBalance);
	}
}
