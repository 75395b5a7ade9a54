/*
 * Each test serves the promotion config through PromoConfigTest.serveConfig(), opens the exit
 * screen, and clears both the in-memory set of shown promotions and the stored flags, so runs
 * start from the same point. levelEnd() builds a popup for "level", adds it to the current stage,
 * and fires its handler. Its result is the popup's child count: 1 when a promotion shows and 0
 * when it does not.
 */
package com.galtara.popper.popups;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galtara.popper.GameHarness;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.PromoManager;
import com.galtara.popper.popper.PopperGame;
import com.galtara.popper.screens.ExitScreen;
import com.galtara.services.PromoConfigTest;

/** The exit screen's promotion panel and the promotion popup, with the stand-in server's promotion. */
public class CrossPromotionTest {
    /**
     * A Mockito spy over a real level-1 game, so pause() and resume() run normally and can be
     * verified; JUnit builds a new one for every test.
     */
    final PopperGame game = spy(new PopperGame(1));

    @Before
    public void newCycle() {
        PromoConfigTest.serveConfig();
        GameHarness.run(() -> {
            PopperGame2.instance.setScreen(new ExitScreen());
            CrossPromotionPopup.shownPromos.clear();
            // The CrossPromotionPopup key is written as false rather than removed; the last test
            // shows that with the key removed no popup appears.
            PromoManager.getStorage().putBoolean("CrossPromotionPopup", false).putBoolean("free_ads", false).flush();
        });
    }

    /** A level's end as the game screen has it: a popup for "level" on the stage, and its event. */
    int levelEnd() {
        return GameHarness.call(() -> {
            CrossPromotionPopup popup = new CrossPromotionPopup(game, "level");
            ((Stage) Gdx.input.getInputProcessor()).addActor(popup);
            popup.handleEvent(null);
            // The child count is read on the loop thread right after the handler runs.
            return popup.getChildren().size;
        });
    }

    @Test
    public void exitScreenPanelOpensThePromotionsLink() {
        // A tap at (240, 370) on the exit screen must open the URI taken from the served config.
        GameHarness.tap(240, 370);
        verify(GameHarness.net).openURI("http://127.0.0.1:8765/promo.png");
    }

    @Test
    public void popupShowsOncePerCycleAndItsCloseResumesTheGame() {
        assertEquals(1, levelEnd());
        // Showing the promotion pauses the game.
        verify(game).pause();
        Group popup = (Group) GameHarness.stage().getRoot().getChildren().peek();
        // The popup's first child holds, at index 1, the group whose first child becomes visible
        // once the entry animation ends and whose second child is the close button.
        Group stuff = (Group) ((Group) popup.getChildren().first()).getChildren().get(1);
        GameHarness.waitFor(() -> GameHarness.call(() -> stuff.getChildren().first().isVisible()));

        Actor close = stuff.getChildren().get(1);
        // (28, 28) is a point inside the close button, converted to stage coordinates on the loop
        // thread.
        Vector2 at = GameHarness.call(() -> close.localToStageCoordinates(new Vector2(28, 28)));
        GameHarness.tap(at.x, at.y);
        verify(game).resume();
        assertEquals(0, popup.getChildren().size);
        // Within the same cycle the promotion counts as shown, so a second level end adds nothing.
        assertEquals(0, levelEnd());

        // Resuming the whole game passes through the splash and back to the exit screen, after
        // which the promotion shows again, as the final 1 confirms.
        GameHarness.run(() -> PopperGame2.instance.resume());
        GameHarness.waitFor(() -> GameHarness.call(() -> PopperGame2.instance.getScreen() instanceof ExitScreen));
        assertEquals(1, levelEnd());
    }

    @Test
    public void popupStaysHiddenWithFreeAdsAndOnAFreshInstall() {
        // With free_ads set, a level end adds nothing.
        GameHarness.run(() -> PromoManager.getStorage().putBoolean("free_ads", true).flush());
        assertEquals(0, levelEnd());

        GameHarness.run(() -> {
            CrossPromotionPopup.shownPromos.clear();
            PromoManager.getStorage().putBoolean("free_ads", false).flush();
            // With the key removed, a level end again shows nothing and the game is never paused.
            PromoManager.getPreferences().remove("CrossPromotionPopup");
        });
        assertEquals(0, levelEnd());
        verify(game, never()).pause();
    }
}
