/*
 * Checks where LoadingDoneCallback sends the game once loading ends: with saved progress 0 it
 * opens the main menu, and with progress 3 it opens the popper game screen and records POPPER in
 * GameState. Each case sets the progress, fires the callback and reads the screen in one call on
 * the loop thread.
 */
package com.galtara.popper;

import com.badlogic.gdx.Screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.galtara.popper.screens.MainMenuScreen;

public class StartTest {
    @Test
    public void loadingOpensTheMenuOrTheSavedLevel() {
        PopperGame2 game = GameHarness.start();

        Screen menu = GameHarness.call(() -> {
            game.uiManager.setProgress(GameName.POPPER.id, 0);
            new LoadingDoneCallback(game).onLoaded();
            return game.getScreen();
        });
        assertTrue(menu instanceof MainMenuScreen);

        Screen level = GameHarness.call(() -> {
            game.uiManager.setProgress(GameName.POPPER.id, 3);
            new LoadingDoneCallback(game).onLoaded();
            return game.getScreen();
        });
        assertTrue(level instanceof com.galtara.popper.screens.game.PopperScreen);
        assertEquals(GameState.Screen.POPPER, GameState.getInstance().screen);
    }
}
