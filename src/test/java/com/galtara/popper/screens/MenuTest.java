/*
 * Drives the main and exit screens by tapping fixed points of the 480x800 layout and pressing
 * keys. It then checks the current screen, the clipboard, the stored sound setting, the menu
 * counter, and the openURI and exit calls recorded by the harness spies. Each test opens a new
 * main menu first. Tap points are layout coordinates measured from the top left, so moving a
 * button means updating these numbers.
 */
package com.galtara.popper.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.galtara.popper.GameHarness;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.PromoManager;
import com.galtara.popper.screens.game.PopperScreen;

public class MenuTest {
    static final String LINK = "http://play.google.com/store/apps/details?id=com.bubbles.main";
    PopperGame2 game;

    @Before
    public void openMenu() {
        // Also starts the harness, so each test can run on its own.
        game = GameHarness.start();
        GameHarness.run(() -> game.setScreen(new MainMenuScreen()));
    }

    @Test
    public void playOpensLevelOneAndDisposesTheMenu() {
        Screen menu = game.getScreen();
        // (240, 450) hits the play button, which opens level one.
        GameHarness.tap(240, 450);
        assertTrue(game.getScreen() instanceof PopperScreen);
        // The old menu counts as disposed once its stage has no actors or its batch is gone;
        // either state is accepted.
        GameHarness.waitFor(() -> ((MainMenuScreen) menu).stage.getRoot().getChildren().size == 0
                || ((MainMenuScreen) menu).stage.getBatch() == null);
    }

    @Test
    public void rateOpensTheStoreLink() {
        // atLeastOnce() is used because net is shared by every test, and earlier calls count too.
        GameHarness.tap(65, 615);
        verify(GameHarness.net, atLeastOnce()).openURI(LINK);
    }

    @Test
    public void shareHandsTheLinkToTheClipboardOnBothScreens() {
        // Emptying the clipboard first proves that the share button wrote the link.
        GameHarness.app.getClipboard().setContents("");
        GameHarness.tap(45, 45);
        assertEquals(LINK, GameHarness.app.getClipboard().getContents());

        GameHarness.run(() -> game.setScreen(new ExitScreen()));
        GameHarness.app.getClipboard().setContents("");
        // The exit screen's share button is tapped 35 in from its corner at (23, 710).
        GameHarness.tap(23 + 35, 710 + 35);
        assertEquals(LINK, GameHarness.app.getClipboard().getContents());
    }

    @Test
    public void soundTogglesPersistsAndSwapsTheButton() {
        boolean before = PromoManager.isSoundEnabled();
        // (435, 45) is the sound toggle.
        GameHarness.tap(435, 45);
        assertNotEquals(before, PromoManager.isSoundEnabled());
        // A rebuilt menu reads the stored setting, showing that it persisted.
        GameHarness.run(() -> game.setScreen(new MainMenuScreen()));
        assertEquals(!before, PromoManager.isSoundEnabled());
        // hit() returns the audio image at (435, 45); comparing region X positions identifies
        // which atlas region it shows, the off image if sound was on before.
        Image audio = (Image) GameHarness.call(() -> GameHarness.stage().hit(435, 45, true));
        String region = before ? "main/audio-off-btn" : "main/audio-on-btn";
        assertEquals(PopperAssets.atlas.findRegion(region).getRegionX(),
                ((TextureRegionDrawable) audio.getDrawable()).getRegion().getRegionX());
        // A second tap restores the starting setting for later tests.
        GameHarness.tap(435, 45);
        assertEquals(before, PromoManager.isSoundEnabled());
    }

    @Test
    public void backOpensExitWhereNoReturnsAndYesExits() {
        long visits = PromoManager.getMenuCounter();
        // BACKSPACE opens the exit screen just as BACK does below.
        GameHarness.key(Input.Keys.BACKSPACE);
        assertTrue(game.getScreen() instanceof ExitScreen);
        // (345, 640) is No: it returns to the menu and raises the menu counter by one.
        GameHarness.tap(255 + 90, 600 + 40);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertEquals(visits + 1, PromoManager.getMenuCounter());

        GameHarness.key(Input.Keys.BACK);
        // (135, 640) is Yes; exit() is only recorded, so the run continues.
        GameHarness.tap(45 + 90, 600 + 40);
        verify(GameHarness.app).exit();
    }

    @Test
    public void pauseAndResumeTellTheListenersAndBringBackTheScreen() {
        int[] heard = new int[2];
        // The listener is added on the loop thread.
        GameHarness.run(() -> game.addPermanentListener(new LifecycleListener() {
            @Override public void pause() { heard[0]++; }
            @Override public void resume() { heard[1]++; }
            @Override public void dispose() { }
        }));
        Screen menu = game.getScreen();
        // pause() and resume() run in one call, and right after them the screen is the splash.
        Screen splash = GameHarness.call(() -> {
            game.pause();
            game.resume();
            return game.getScreen();
        });
        assertTrue(splash instanceof SplashScreen);
        assertEquals(1, heard[0]);
        assertEquals(1, heard[1]);
        // The splash then returns to the same menu object rather than a new one.
        GameHarness.waitFor(() -> game.getScreen() == menu);
        assertSame(menu, GameHarness.call(game::getScreen));
    }
}
