/*
 * Builds GameActivity under Robolectric while the PlayBilling test class decides how the store
 * answers, then checks what the shop's purchase paths do with each answer. startGame() resets
 * PlayBilling before the activity is built, then clears free_ads. buyPack() starts a purchase and
 * idles the main looper until a listener answers or 500 rounds pass.
 */
package com.galtara.popper.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import com.android.vending.billing.PlayBilling;
import com.bubbles.main.GameActivity;
import com.galtara.popper.PromoManager;
import com.galtara.services.BillingService.PurchaseResult;
import com.galtara.services.BillingService;
import com.galtara.shop.CoinManager;
import com.galtara.shop.PurchaseRewardListener;
import com.galtara.shop.ShopItems;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Set by the listener and null until an answer arrives; JUnit creates a new test object per
     * test, so it starts empty each time.
     */
    String answer;

    static void startGame() {
        PlayBilling.reset();
        Robolectric.buildActivity(GameActivity.class).setup();
        PromoManager.getPreferences().putBoolean("free_ads", false).flush();
    }

    /** Buys through the shop's reward listener; runs the UI thread until answered. */
    void buyPack(String sku) throws Exception {
        BillingService.purchase(sku, new PurchaseRewardListener(ShopItems.getItem(sku)) {
            @Override public void onSuccess(PurchaseResult result) {
                super.onSuccess(result);
                answer = "paid";
            }
            @Override public void onCancel(PurchaseResult result) {
                answer = "cancelled " + result.responseCode;
            }
        });
        // At most 500 rounds of idling, each followed by a 5 ms sleep; if nothing answers, answer
        // stays null and the assertions fail.
        for (int i = 0; i < 500 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void theStandInsDefaultAnswerChangesNothing() throws Exception {
        startGame();
        long coins = CoinManager.getCoins();
        // Clicking the ads-free button with null arguments under the default answer must leave
        // free_ads unset.
        new AdsFreeListener(null).clicked(null, 0, 0);
        buyPack("coins.small");
        // The default answer arrives through onCancel with response code 1, and the balance is
        // unchanged.
        assertEquals("cancelled 1", answer);
        assertEquals(coins, CoinManager.getCoins());
        assertFalse(PromoManager.getPreferences().getBoolean("free_ads", false));
    }

    @Test
    public void aPaidPackAddsItsCoinsAndIsConsumed() throws Exception {
        startGame();
        // With purchases paid, the small pack adds 450 coins and is consumed, so PlayBilling keeps
        // no purchases.
        PlayBilling.payPurchases(true);
        long coins = CoinManager.getCoins();
        buyPack("coins.small");
        assertEquals("paid", answer);
        assertEquals(coins + 450, CoinManager.getCoins());
        assertTrue(PlayBilling.purchases().isEmpty());
    }

    @Test
    public void ownedFreeAdsIsStoredSoAdsStayOff() {
        startGame();
        // An owned free_ads item is picked up by the click once the looper idles, and the flag is
        // stored.
        PlayBilling.own("free_ads");
        new AdsFreeListener(null).clicked(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PromoManager.getPreferences().getBoolean("free_ads", false));
    }

    @Test
    public void theStoresPricesReachTheShopItems() {
        PlayBilling.reset();
        // The price is set before the activity is built; clearing ShopItems.instance makes
        // getItem() rebuild the items, while an item with no store price keeps 1.49$.
        PlayBilling.sell("coins.large", "21,99 €");
        Robolectric.buildActivity(GameActivity.class).setup();
        ShopItems.instance = null;
        assertEquals("21,99 €", ShopItems.getItem("coins.large").price);
        assertEquals("1.49$", ShopItems.getItem("coins.xsmall").price);
    }
}
