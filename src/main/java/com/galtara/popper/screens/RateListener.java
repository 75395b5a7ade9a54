/*
 * Opens the app's store details page for rating. The address is built by appending the package
 * name from AdsConfig to a fixed store address and is opened through Gdx.net.openURI.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.services.AdsConfig;

final class RateListener extends ClickListener {
    final MainMenuScreen mainScreen;

    RateListener(MainMenuScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        String url = AdsConfig.getPackageName();
        Gdx.net.openURI("http://play.google.com/store/apps/details?id=" + url);
    }
}
