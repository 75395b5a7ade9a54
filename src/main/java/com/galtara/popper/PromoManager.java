/*
 * Wraps one Preferences store, opened lazily on first use, so no call may come before Gdx.app
 * exists. preferences(), getPreferences() and getStorage() all return that same store. Sound
 * defaults to on, and setSoundEnabled flushes at once, while other puts wait for save().
 */
package com.galtara.popper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The game's stored settings: menu visits, sound, the rate request, free_ads and the promo config. */
public final class PromoManager {
    private static Preferences storage;

    public static Preferences preferences() {
        if (storage == null) {
            storage = Gdx.app.getPreferences("com.galtara.popper.PromoManager");
        }
        return storage;
    }

    public static Preferences getPreferences() {
        return preferences();
    }

    public static Preferences getStorage() {
        return preferences();
    }

    public static void save() {
        preferences().flush();
    }

    public static long getMenuCounter() {
        return preferences().getLong("MAINMENU_COUNTER", 0L);
    }

    public static boolean isSoundEnabled() {
        return preferences().getBoolean("SOUND_ENABLED", true);
    }

    public static void setSoundEnabled(boolean enabled) {
        preferences().putBoolean("SOUND_ENABLED", enabled).flush();
    }

    public static boolean isRateRequestDone() {
        // True once either the rated flag or the never-ask flag is set; either one is enough.
        return preferences().getBoolean("RATED", false) || preferences().getBoolean("NEVER_RATE_REQUEST", false);
    }
}
