/*
 * Runs once the splash screen finishes loading: it completes asset loading, loads the promo
 * config, creates a session if none exists and starts it. It then opens the main menu when saved
 * progress for the popper game is zero or less, or goes straight into that game otherwise.
 */
package com.galtara.popper;

import com.galtara.popper.screens.MainMenuScreen;
import com.galtara.popper.screens.SplashScreen;
import com.galtara.popper.screens.game.GameScreens;
import com.galtara.services.Logger;
import com.galtara.services.PromoConfigParser;
import com.galtara.services.SessionManager;

final class LoadingDoneCallback implements SplashScreen.SplashCallback {
    final PopperGame2 game;

    LoadingDoneCallback(PopperGame2 game) {
        this.game = game;
    }


    @Override
    public final void onLoaded() {
        Logger.log("App onDoneLoading");
        PopperAssets.finishLoading();
        PromoConfigParser.load();

        if (SessionManager.session == null) {
            SessionManager.session = new SessionManager.Session();
        }

        SessionManager.session.start();
        if (PopperGame2.instance.uiManager.getProgress(GameName.POPPER.id) <= 0) {
            game.setScreen(new MainMenuScreen());
        } else {
            game.setScreen(GameScreens.create(GameName.POPPER));
        }
    }
}
