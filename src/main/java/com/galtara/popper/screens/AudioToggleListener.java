/*
 * Toggles sound on click by writing the inverted stored setting through MainMenuScreen.setSoundOn,
 * which also swaps the button image.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.popper.Music;
import com.galtara.popper.PromoManager;
import com.galtara.popper.Sounds;

final class AudioToggleListener extends ClickListener {
    final MainMenuScreen mainScreen;

    AudioToggleListener(MainMenuScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        mainScreen.setSoundOn(!PromoManager.isSoundEnabled());

        // Checked after the flip, so the toggle sound plays only when sound was just turned on;
        // turning it off is silent.
        if (PromoManager.isSoundEnabled()) {
        	Sounds.playToggle();
        }
        Music.update();
    }
}
