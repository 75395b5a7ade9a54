package com.galtara.popper.screens;

import com.galtara.popper.Music;
import com.galtara.popper.PromoManager;
import com.galtara.popper.Sounds;

final class AudioToggleListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final MainMenuScreen mainScreen;

    AudioToggleListener(MainMenuScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void b() {
        mainScreen.setSoundOn(!PromoManager.isSoundEnabled());

        if (PromoManager.isSoundEnabled()) {
        	Sounds.playToggle();
        }
        Music.update();
    }
}
