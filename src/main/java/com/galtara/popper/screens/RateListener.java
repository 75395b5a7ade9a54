package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.galtara.services.AdsConfig;

final class RateListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final MainMenuScreen mainScreen;

    RateListener(MainMenuScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void b() {
        String url = AdsConfig.getPackageName();
        Gdx.net.openURI("http://play.google.com/store/apps/details?id=" + url);
    }
}
