/*
 * Plays UI sounds from PopperAssets' manager, checking the sound setting again on every play.
 */
package com.galtara.popper;

import com.badlogic.gdx.audio.Sound;

/** Short interface sounds, played while sound is on. */
public final class Sounds {
    static final String TOGGLE = "sounds/toggle.wav";
    static final String BACK = "sounds/back.wav";
    /**
     * PopperAssets.load queues exactly these paths, so a new sound must be added here before it
     * can be played.
     */
    static final String[] PATHS = {TOGGLE, BACK};

    public static void playToggle() {
        play(TOGGLE);
    }

    public static void playBack() {
        play(BACK);
    }

    private static void play(String path) {
        if (PromoManager.isSoundEnabled()) {
            PopperAssets.assetManager.<Sound>get(path).play();
        }
    }
}
