package com.galtara.popper;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.k;

/** The game's stored settings: menu visits, sound, the rate request, free_ads and the promo config. */
public final class PromoManager {
    private static k storage;

    public static k preferences() {
        if (storage == null) {
            storage = e_2.a.a("com.galtara.popper.PromoManager");
        }
        return storage;
    }

    public static Preferences getPreferences() {
        return preferences().preferences;
    }

    public static k getStorage() {
        return preferences();
    }

    public static void save() {
        preferences().a();
    }

    public static long getMenuCounter() {
        return preferences().b("MAINMENU_COUNTER", 0L);
    }

    public static boolean isSoundEnabled() {
        return preferences().b("SOUND_ENABLED", true);
    }

    public static void setSoundEnabled(boolean enabled) {
        preferences().a("SOUND_ENABLED", enabled).a();
    }

    public static boolean isRateRequestDone() {
        return preferences().b("RATED", false) || preferences().b("NEVER_RATE_REQUEST", false);
    }
}
