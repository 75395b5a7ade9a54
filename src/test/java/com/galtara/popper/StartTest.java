package com.galtara.popper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.l;
import com.galtara.popper.screens.MainMenuScreen;

public class StartTest {
    @Test
    public void loadingOpensTheMenuOrTheSavedLevel() {
        PopperGame2 game = GameHarness.start();

        l menu = GameHarness.call(() -> {
            game.uiManager.setProgress(GameName.POPPER.id, 0);
            new LoadingDoneCallback(game).onLoaded();
            return game.f();
        });
        assertTrue(menu instanceof MainMenuScreen);

        l level = GameHarness.call(() -> {
            game.uiManager.setProgress(GameName.POPPER.id, 3);
            new LoadingDoneCallback(game).onLoaded();
            return game.f();
        });
        assertTrue(level instanceof com.galtara.popper.screens.game.PopperScreen);
        assertEquals(GameState.Screen.POPPER, GameState.getInstance().screen);
    }
}
