/*
 * Plays the popper board through taps on the headless game and checks score, grid contents,
 * levels, hammers, undos and popups. open() shows a game screen for a level, grid() fills the
 * 10x10 board indexed [column][row], and pair() adds a single two-cell group. tap() aims at a
 * cell's centre on the board. A group of n cells scores n × (n − 1), so 2 cells give 2 and 12 give
 * 132. Cells fall toward row 9, and empty columns close up to the left. Tests read s.game right
 * after a tap, which waits for the loop thread.
 */
package com.galtara.popper.screens.game;

import static com.galtara.popper.GameHarness.call;
import static com.galtara.popper.GameHarness.run;
import static com.galtara.popper.GameHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.I18NBundle;
import com.galtara.popper.GameHarness;
import com.galtara.popper.GameName;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.PromoManager;
import com.galtara.popper.events.PopperEventType;
import com.galtara.popper.gui.BaseCounterLabel;
import com.galtara.popper.popups.RatePopup;
import com.galtara.services.LocaleManager;
import com.galtara.util.events.EventMessage;

public class PopperScreenTest {
    /**
     * Starts the harness itself, so each test can run alone; the cast holds only if the factory
     * returns a PopperScreen for POPPER.
     */
    static PopperScreen open(int level) {
        GameHarness.start();
        return call(() -> {
            PopperGame2.instance.setScreen(GameScreenFactory.create(GameName.POPPER, level));
            return (PopperScreen) PopperGame2.instance.getScreen();
        });
    }

    /** A grid without moves (a two-colour checkerboard) but for a block of colour 2 at the top left. */
    static void grid(PopperScreen s, int columns, int rows) {
        run(() -> {
            for (int c = 0; c < 10; c++) {
                for (int r = 0; r < 10; r++) {
                    // Outside the block, cells alternate 0 and 1 by (c + r) % 2, so no two
                    // neighbours match; with columns or rows 0 there is no block and no move at
                    // all.
                    s.game.grid[c][r] = c < columns && r < rows ? 2 : (c + r) % 2;
                }
            }
        });
    }

    static void pair(PopperScreen s, int column, int colour) {
        // Rows 0 and 1 of the column get one colour, making a single two-cell group; tests use
        // colours 3 and 4, which differ from the board's 0, 1 and 2.
        run(() -> s.game.grid[column][0] = s.game.grid[column][1] = colour);
    }

    static void tap(PopperScreen s, int column, int row) {
        // Adds half a cell to the board's position on each axis to reach the cell's centre.
        GameHarness.tap(s.board.getX() + (column + .5f) * PopperScreen.CELL,
                s.board.getY() + (row + .5f) * PopperScreen.CELL);
    }

    static BaseCounterLabel counter(PopperScreen s) {
        // Takes the first BaseCounterLabel in the group registered first among the game's
        // listeners; returns null if there is none.
        for (Actor a : ((Group) s.game.listeners.get(0)).getChildren()) {
            if (a instanceof BaseCounterLabel) {
                return (BaseCounterLabel) a;
            }
        }
        return null;
    }

    @Test
    public void aTapOnAGroupPopsItAndTheHudCountsToTheScore() {
        PopperScreen s = open(5);
        // Column 0 all in colour 2, plus cell (1, 9), forms one group of 11 cells.
        grid(s, 1, 10);
        run(() -> s.game.grid[1][9] = 2);
        pair(s, 9, 3);
        int[] second = call(() -> s.game.grid[1].clone());

        // (5, 5) is a lone checkerboard cell, so the tap changes nothing.
        tap(s, 5, 5);
        assertEquals(0, s.game.score);
        assertEquals(0, s.game.grid[5][5]);

        tap(s, 0, 3);
        // 11 cells score 11 × 10 = 110. Column 1 loses its row-9 cell, falls one row, and slides
        // into column 0 with -1 at row 0. Every column moves left by one, so the colour-3 pair
        // lands in column 8 and column 9 is empty.
        assertEquals(11 * 10, s.game.score);
        assertEquals(-1, s.game.grid[0][0]);
        for (int r = 1; r < 10; r++) {
            assertEquals(second[r - 1], s.game.grid[0][r]);
        }
        assertEquals(3, s.game.grid[8][1]);
        assertEquals(-1, s.game.grid[9][9]);
        // The HUD counter climbs toward the score over several frames, so its text is polled.
        waitFor(() -> call(() -> counter(s).getText().toString()).equals("110"));
    }

    @Test
    public void aLevelAtItsTargetMovesOnAndOneBelowStartsAgain() {
        PopperScreen s = open(1);
        // Progress is reset so the saved value checked later comes from this run.
        run(() -> PopperGame2.instance.uiManager.setProgress(GameName.POPPER.id, 0));
        grid(s, 2, 6);
        // 12 cells give 132 points and leave no move, finishing level 1; level 2 starts with
        // target 110, a score of 0 and a refilled grid.
        tap(s, 0, 0);
        assertEquals(2, s.game.level);
        assertEquals(110, s.game.targetScore);
        assertEquals(0, s.game.score);
        assertTrue(s.game.grid[0][0] >= 0);
        assertEquals(2, (int) call(() -> PopperGame2.instance.uiManager.getProgress(GameName.POPPER.id)));
        assertFalse(s.ratePopup.isShown());

        grid(s, 2, 1);
        // Only 2 points are scored before moves run out, below 110, so level 2 restarts and the
        // saved progress stays 2.
        tap(s, 0, 0);
        assertEquals(2, s.game.level);
        assertEquals(0, s.game.score);
        assertTrue(s.game.grid[0][0] >= 0);
        assertEquals(2, (int) call(() -> PopperGame2.instance.uiManager.getProgress(GameName.POPPER.id)));
    }

    @Test
    public void reachTargetFiresOnce() {
        PopperScreen s = open(1);
        AtomicInteger reached = new AtomicInteger();
        run(() -> s.game.listeners.add(e -> {
            if (((EventMessage) e).getType() == PopperEventType.REACH_TARGET) {
                reached.incrementAndGet();
            }
        }));
        // Each pair scores 2 and the block 132. The event fires only on the block tap, not on the
        // later pair tap, after which no moves remain and level 2 begins.
        grid(s, 2, 6);
        pair(s, 5, 3);
        pair(s, 7, 4);
        tap(s, 5, 0);
        assertEquals(0, reached.get());
        tap(s, 0, 0);
        assertEquals(1, reached.get());
        tap(s, 7, 0);
        assertEquals(1, reached.get());
        assertEquals(2, s.game.level);
    }

    @Test
    public void hammerAndUndoSpendACountOrOpenTheirPopup() {
        PopperScreen s = open(5);
        grid(s, 0, 0);
        pair(s, 5, 3);
        pair(s, 8, 4);
        // With no hammers, pressing the button at (70, 678) opens the hammer popup.
        run(() -> s.game.addHammers(-s.game.getHammers()));
        GameHarness.tap(70, 678);
        assertTrue(s.hammerPopup.isShown());
        run(() -> s.hammerPopup.hide());
        run(() -> s.game.addHammers(2));
        waitFor(() -> call(() -> s.hammerCount.getText().toString()).equals("2"));
        // With hammers in stock, the same press arms the hammer instead of opening the popup.
        GameHarness.tap(70, 678);
        assertFalse(s.hammerPopup.isShown());
        // Hammering (3, 9) uses one hammer and scores nothing, and the cell from row 8, colour (3
        // + 8) % 2 = 1, falls into its place.
        tap(s, 3, 9);
        assertEquals(1, s.game.getHammers());
        assertEquals(1, s.game.grid[3][9]);
        assertEquals(0, s.game.score);

        run(() -> s.game.addUndos(-s.game.getUndos()));
        GameHarness.tap(410, 678);
        assertTrue(s.undoPopup.isShown());
        run(() -> s.undoPopup.hide());
        run(() -> s.game.addUndos(1));
        // Column 5 is saved before the 2-point pop, so the undo at (410, 678) can be checked
        // against it.
        int[] column = call(() -> s.game.grid[5].clone());
        tap(s, 5, 0);
        assertEquals(2, s.game.score);
        GameHarness.tap(410, 678);
        assertFalse(s.undoPopup.isShown());
        assertArrayEquals(column, s.game.grid[5]);
        assertEquals(0, s.game.score);
        assertEquals(0, s.game.getUndos());
        // Undo also rolls back the score, the undo count and the HUD counter.
        assertEquals(0, counter(s).getValue());
    }

    @Test
    public void theRatePopupShowsOnEveryLevelCountthLevelUntilTheRequestIsDone() {
        for (boolean rated : new boolean[] {false, true}) {
            // NEVER_RATE_REQUEST is cleared each round, so only RATED decides whether the popup
            // appears.
            run(() -> PromoManager.preferences().putBoolean("NEVER_RATE_REQUEST", false).putBoolean("RATED", rated).flush());
            PopperScreen s = open(40);
            // 24 cells give 24 × 23 = 552 points and finish level 40; each round opens a new
            // screen.
            grid(s, 4, 6);
            tap(s, 0, 0);
            assertEquals(41, s.game.level);
            assertEquals(!rated, s.ratePopup.isShown());
        }
    }

    /** The first actors of a rate popup, built and shown while setUp holds and undone after. */
    static Group rateGroup(PopperScreen s, Callable<Runnable> setUp) {
        return call(() -> {
            // setUp returns its own undo step, which runs in finally, so the shared assets are
            // restored even if building the popup throws.
            Runnable undo = setUp.call();
            try {
                RatePopup rate = new RatePopup(s.game);
                rate.show();
                // Child 1 of the popup's last child holds its texts and title.
                return (Group) ((Group) rate.getChildren().peek()).getChildren().get(1);
            } finally {
                undo.run();
            }
        });
    }

    @Test
    public void theRatePopupFallsBackToEnglishWithoutItsStringsAndCentresItsTitleInItsBox() {
        PopperScreen s = open(5);
        Group texts = rateGroup(s, () -> {
            I18NBundle strings = PopperAssets.strings;
            // An empty properties file gives a bundle with no keys, so the popup falls back to its
            // English text.
            Gdx.files.local("target/tmp/empty.properties").writeString("", false);
            PopperAssets.strings = I18NBundle.createBundle(Gdx.files.local("target/tmp/empty"), Locale.ROOT);
            return () -> PopperAssets.strings = strings;
        });
        assertEquals("Well Done!", ((Label) texts.getChildren().get(0)).getText().toString());

        // Cycling locales until English makes the popup look up rate/text/english.
        while (!LocaleManager.currentLocale().getLanguage().equals("en")) {
            LocaleManager.nextLocale();
        }
        Group title = rateGroup(s, () -> {
            TextureAtlas atlas = PopperAssets.atlas;
            // The skin's circle region is registered under that name so the title is drawn as an
            // image; it is removed again afterwards.
            TextureAtlas.AtlasRegion region = atlas.addRegion("rate/text/english", PopperAssets.skin.getRegion("circle"));
            return () -> atlas.getRegions().removeValue(region, true);
        });
        Actor image = title.getChildren().get(0);
        // The image's centre must sit at half of the 420-wide box, 210, within 0.01.
        assertEquals(420 / 2f, image.getX() + image.getWidth() / 2, 0.01f);
    }

    @Test
    public void gridTapsDoNothingWhileAPopupShows() {
        PopperScreen s = open(5);
        grid(s, 0, 0);
        pair(s, 5, 3);
        pair(s, 8, 4);
        run(() -> s.hammerPopup.show());
        // A tap while the hammer popup shows is ignored, and so is a tap while the game is paused;
        // only after resume() does the pair pop for 2 points.
        tap(s, 5, 0);
        run(() -> s.hammerPopup.hide());
        run(() -> s.game.pause());
        tap(s, 5, 0);
        assertEquals(0, s.game.score);
        run(() -> s.game.resume());
        tap(s, 5, 0);
        assertEquals(2, s.game.score);
    }
}
