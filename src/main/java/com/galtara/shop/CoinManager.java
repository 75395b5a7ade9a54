/*
 * Stores the player's coin balance in libGDX Preferences behind a lazily created singleton,
 * defaulting to 200 when nothing is saved. Every change is flushed at once and then reported to
 * each registered listener with a freshly read balance.
 */
package com.galtara.shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.galtara.services.AdsConfig;

public final class CoinManager {
	public static  String prefsName = "com.galtara.shop.CoinManager";
	public static  String coinsKey = "com.galtara.shop.CoinManager.coins";
	public static long defaultCoins = 200;
	private static CoinManager instance;

	private Array<BalanceListener> listeners;
	private Preferences preferences;


	private CoinManager() {
		listeners = new Array<>();
		preferences = Gdx.app.getPreferences(prefsName);
	}

	public static interface BalanceListener {
		void onBalanceChanged(long balance);
	}


	public static long getCoins() {
		ensureInstance();
		return instance.loadCoins();
	}


    public static void addListener(BalanceListener listener) {
		ensureInstance();
		instance.listeners.add(listener);
	}


    /**
     * Spends only when the balance covers the amount; e.g. with 150 coins, spending 200 returns
     * false and writes nothing, while spending 100 leaves 50.
     */
    public static boolean spendCoins(long amount) {
		ensureInstance();
        CoinManager coinManager = instance;
        long currentCoins = coinManager.loadCoins();
        boolean hasEnoughCoins = currentCoins >= amount;

		if (hasEnoughCoins) {
			coinManager.preferences.putLong(coinsKey, currentCoins - amount).flush();
			coinManager.notifyListeners();
		}

		return hasEnoughCoins;
	}


	private void notifyListeners() {
		for (BalanceListener listener : this.listeners) {
			listener.onBalanceChanged(getCoins());
		}
	}


    public static void addCoins(long amount) {
        ensureInstance();
		CoinManager coinManager = instance;

		// Non-positive amounts throw only in debug builds; otherwise they are added as given, so a
		// negative amount lowers the balance.
		if (amount <= 0 && AdsConfig.isDebug()) {
			throw new GdxRuntimeException("amount must be bigger than 0");
		}

		long currentCount = coinManager.preferences.getLong(coinsKey, defaultCoins);
		coinManager.preferences.putLong(coinsKey, currentCount + amount).flush();
		coinManager.notifyListeners();
	}


    public static boolean removeListener(BalanceListener listener) {
		// Returns false without creating the singleton when none exists yet, because no listener
		// can have been added then.
		if (instance == null) {
			return false;
		}
		ensureInstance();
		return CoinManager.instance.listeners.removeValue(listener, true);
	}


	private long loadCoins() {
		return preferences.getLong(coinsKey, defaultCoins);
	}


	private static void ensureInstance() {
		if (instance == null) {
			instance = new CoinManager();
		}
	}
}
