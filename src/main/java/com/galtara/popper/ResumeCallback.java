/*
 * After the resume splash finishes, returns to the screen saved in previousScreen; the overridden
 * setScreen then posts the splash to a ScreenDisposeTask.
 */
package com.galtara.popper;

import com.galtara.popper.screens.SplashScreen;

final class ResumeCallback implements SplashScreen.SplashCallback {
    final PopperGame2 game;

    ResumeCallback(PopperGame2 game) {
        this.game = game;
    }

    @Override
    public final void onLoaded() {
        game.setScreen(game.previousScreen);
    }
}
