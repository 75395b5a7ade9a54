/*
 * Exercises the coin balance and the coin-spending popups on top of a fresh main menu in the
 * shared headless game. open() adds a popup to the current stage, shows it, and waits for its
 * scale animation to reach 1. The tap helper hits an actor's centre, and setCoins() writes the
 * balance straight into the preferences CoinManager reads. Tests pick rows and buttons by child
 * index in the popup's content group, so they depend on that order.
 */
package com.galtara.popper.popups;

import static com.galtara.popper.GameHarness.*;
import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.galtara.popper.GameHarness;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.popper.PopperGame;
import com.galtara.popper.screens.MainMenuScreen;
import com.galtara.shop.CoinManager;

public class CoinPopupsTest {
    @Before
    public void start() {
        GameHarness.start();
        // Each test starts on a new menu so popups attach to its stage.
        run(() -> PopperGame2.instance.setScreen(new MainMenuScreen()));
    }

    static <T extends PopupScreen> T open(Callable<T> make) {
        T popup = call(() -> {
            T p = make.call();
            stage().addActor(p);
            p.show();
            return p;
        });
        // show() animates the content's scale; waiting for exactly 1 keeps taps from landing on a
        // half-grown popup.
        waitFor(() -> popup.content.getScaleX() == 1);
        return popup;
    }

    static Actor child(Group group, int index) {
        return group.getChildren().get(index);
    }

    static void tap(Actor a) {
        // The centre is computed on the loop thread, where actor positions change, then tapped at
        // those coordinates.
        Vector2 at = call(() -> a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
        GameHarness.tap(at.x, at.y);
    }

    static void setCoins(long coins) {
        // Bypasses addCoins() and flushes, so the balance is exactly the given value.
        run(() -> Gdx.app.getPreferences(CoinManager.prefsName).putLong(CoinManager.coinsKey, coins).flush());
    }

    @Test
    public void balanceStartsAt200AndTheCounterFollowsIt() {
        // With the key removed, the balance reads as 200.
        run(() -> Gdx.app.getPreferences(CoinManager.prefsName).remove(CoinManager.coinsKey));
        assertEquals(200, CoinManager.getCoins());
        HammerPopup popup = open(() -> new HammerPopup(new PopperGame(1)));
        // 201 is one more than the 200 held, so spending fails; adding 50 then gives 250, which is
        // spent exactly down to 0.
        assertFalse(call(() -> CoinManager.spendCoins(201)));
        run(() -> CoinManager.addCoins(50));
        // The counter follows the balance over several frames, so it is polled rather than
        // asserted at once.
        waitFor(() -> popup.coinCounter.getValue() == 250);
        assertTrue(call(() -> CoinManager.spendCoins(250)));
        waitFor(() -> popup.coinCounter.getValue() == 0);
    }

    /** Buys each row, then taps the dearest with what is left. */
    static CoinPopup buyRows(Callable<CoinPopup> make, int... prices) {
        // Prices are deducted in row order: hammer prices 190, 490 and 1210 take 2000 to 1810,
        // 1320 and 110. The final tap on row three (child 6) then cannot pay, and the popup stays
        // open.
        setCoins(2000);
        long coins = 2000;
        for (int row = 0; row < 3; row++) {
            CoinPopup popup = open(make);
            // Rows are content children 4, 5 and 6; a purchase that succeeds hides the popup.
            tap(child(popup.content, 4 + row));
            coins -= prices[row];
            assertEquals(coins, CoinManager.getCoins());
            assertFalse(popup.isShown());
        }
        CoinPopup popup = open(make);
        tap(child(popup.content, 6));
        assertEquals(coins, CoinManager.getCoins());
        assertTrue(popup.isShown());
        return popup;
    }

    @Test
    public void rowsSpendCoinsOrWhenShortUndoOpensTheShop() {
        PopperGame game = call(() -> new PopperGame(1));
        int hammers = game.getHammers();
        int undos = game.getUndos();
        // Whether a short buy opens the shop is read from the popup's last child; the three hammer
        // rows add 3, 10 and 30 hammers.
        assertFalse(buyRows(() -> new HammerPopup(game), 190, 490, 1210).getChildren().peek() instanceof ShopPopup);
        assertEquals(hammers + 3 + 10 + 30, game.getHammers());
        // For undos, 2000 − 100 − 250 − 1000 leaves 650, and the short tap leaves a shown
        // ShopPopup as the popup's last child. The rows add 3, 10 and 50 undos.
        assertTrue(((ShopPopup) buyRows(() -> new UndoPopup(game), 100, 250, 1000).getChildren().peek()).isShown());
        assertEquals(undos + 3 + 10 + 50, game.getUndos());
    }

    @Test
    public void exitReleasesAndPlusCoinsOpensTheShop() {
        CoinPopup popup = open(() -> new HammerPopup(new PopperGame(1)));
        // Content child 1 closes the popup; child 2 is the plus-coins control, which adds a shop
        // popup inside the coin popup.
        tap(child(popup.content, 1));
        assertFalse(popup.isShown());
        popup = open(() -> new UndoPopup(new PopperGame(1)));
        tap(child(popup.content, 2));
        ShopPopup shop = (ShopPopup) popup.getChildren().peek();
        // The shop counts as opened only if it is shown and its content is still attached to it.
        assertTrue(shop.isShown() && shop.content.getParent() == shop);
    }

    @Test
    public void shopListsPacksAndATapShowsThenHidesTheSpinner() {
        setCoins(300);
        ShopPopup shop = open(ShopPopup::new);
        // Packs are the children of the scroll pane's widget at content child 1; each pack's child
        // 1 is its price label.
        Group packs = (Group) ((ScrollPane) child(shop.content, 1)).getActor();
        String shown = "";
        for (Actor pack : packs.getChildren()) {
            shown += ((Label) child((Group) pack, 1)).getText() + " ";
        }
        assertEquals("1.49$ 2.99$ 9.99$ 19.99$ 49.99$ 99.99$ ", shown);
        // Waiting for the last pack's scale to reach 1 lets the entry animation finish before a
        // pack is tapped.
        waitFor(() -> packs.getChildren().peek().getScaleX() == 1);
        // Rotation is set to 45 so that a reset to 0 after the tap is observable. With the spinner
        // and its background detached, the purchase attempt has already ended, and the balance
        // stays at 300.
        shop.loadingSpinner.setRotation(45);
        tap(child(packs, 1));
        assertEquals(0, shop.loadingSpinner.getRotation(), 0);
        assertNull(shop.loadingSpinner.getParent());
        assertNull(shop.background.getParent());
        assertEquals(300, CoinManager.getCoins());
        // Content child 2 closes the shop and removes it from the stage.
        tap(child(shop.content, 2));
        assertFalse(shop.isShown());
        assertNull(shop.getParent());
    }
}
