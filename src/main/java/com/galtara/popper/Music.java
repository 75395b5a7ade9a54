/*
 * Starts or stops the looping menu music from the sound setting; call it after assets finish
 * loading and again whenever the setting changes.
 */
package com.galtara.popper;

/** The menu music: it plays while sound is on and stops when it is off. */
public final class Music {
    static final String PATH = "music/menu.wav";

    public static void update() {
        com.badlogic.gdx.audio.Music music = PopperAssets.assetManager.get(PATH);
        if (PromoManager.isSoundEnabled()) {
            music.setLooping(true);
            music.play();
        } else {
            music.stop();
        }
    }
}
