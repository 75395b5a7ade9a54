/*
 * Robolectric tests for GameActivity. They cover the layout of the game view and banner, back-key
 * handling, the interstitial's show and failure paths, lifecycle calls reaching the rewarded ad
 * and the banner, turning ads off (also through the stored free_ads preference), and the share
 * intent. Ads keeps its provider and switch in static fields, so each test starts a fresh activity
 * and the After hook turns ads back on. Calls that the game makes off the UI thread are replayed
 * with onGameThread, which joins the worker and then runs what it posted to the main looper.
 */
package com.bubbles.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.galtara.popper.PromoManager;
import com.galtara.popper.SocialShare;
import com.galtara.services.Ads;
import com.galtara.services.AdsConfig;
import com.galtara.services.admob.AdmobAdsProvider;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /** What an interstitial's listener heard. */
    static final class Heard implements Ads.InterstitialListener {
        /**
         * Each callback appends a line such as "opened admob", so tests compare the whole sequence
         * in order.
         */
        final List<String> events = new ArrayList<String>();

        @Override
        public void onAdOpened(String network) {
            events.add("opened " + network);
        }

        @Override
        public void onAdFailed(String network) {
            events.add("failed " + network);
        }

        @Override
        public void onAdLeftApplication() {
            events.add("left");
        }
    }

    static GameActivity start() {
        // setup() drives the activity through create, start and resume, leaving it visible.
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /** Runs the call as the game does, off the UI thread, then lets the UI thread run what it posted. */
    static void onGameThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        // Work that setAdsEnabled or the share call posts runs here, before the test makes its
        // assertions.
        idleMainLooper();
    }

    @After
    public void adsOn() {
        // Clears any stored free_ads and resets the static switch, so the next test starts with
        // ads on.
        PromoManager.getPreferences().remove("free_ads");
        PromoManager.getPreferences().flush();
        Ads.setAdsEnabled(true);
    }

    @Test
    public void startsWithTheGameViewAndTheBannerAndTheGameGetsTheBackKey() {
        GameActivity activity = start();
        ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
        RelativeLayout root = (RelativeLayout) layout.getChildAt(0);
        // The root layout holds the game's view first and the banner's container second.
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), root.getChildAt(0));
        View banner = Ads.provider.getBannerView();
        assertTrue(banner instanceof AdView);
        assertSame(root.getChildAt(1), banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());

        Gdx.input.setCatchBackKey(true);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the back key caught, the key reaches libGDX's input, and after it is released the
        // activity keeps running.
        assertTrue(Gdx.input.isKeyPressed(Input.Keys.BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anInterstitialLoadsAndShows() {
        start();
        Heard heard = new Heard();
        Ads.showInterstitial(heard);
        // The activity has an interstitial loaded from the start, so showing it reports opened at
        // once.
        assertEquals(List.of("opened admob"), heard.events);
    }

    @Test
    public void aFailedLoadReportsAdFailed() {
        GameActivity activity = start();
        AdmobAdsProvider provider = new AdmobAdsProvider(activity, new RelativeLayout(activity)).prepareInterstitial("");
        Heard heard = new Heard();
        provider.showInterstitial(heard);
        // The failure isn't heard until the main looper runs what the provider posted.
        assertEquals(List.of(), heard.events);
        idleMainLooper();
        assertEquals(List.of("failed admob"), heard.events);
    }

    @Test
    public void aShowWithNothingLoadedFailsAndLoadsAgain() {
        start();
        Ads.showInterstitial(new Heard()); // uses the loaded ad up
        Heard heard = new Heard();
        Ads.showInterstitial(heard);
        // With the ad used up, the show fails at once. Running the looper lets a new ad load, and
        // the next show opens.
        assertEquals(List.of("failed admob"), heard.events);
        idleMainLooper();
        Ads.showInterstitial(heard);
        assertEquals(List.of("failed admob", "opened admob"), heard.events);
    }

    @Test
    public void pauseResumeAndDestroyReachTheRewardedAdAndTheBanner() throws Exception {
        // The rewarded ad is a mock that records its calls; the banner is the stand-in in the layout.
        try (MockedConstruction<RewardedVideoAd> rewarded = mockConstruction(RewardedVideoAd.class)) {
            final GameActivity activity = start();
            onGameThread(new Runnable() {
                @Override
                public void run() {
                    // The lifecycle listeners are called off the UI thread, as the game thread
                    // would call them.
                    for (LifecycleListener listener : activity.getLifecycleListeners()) {
                        listener.pause();
                        listener.resume();
                        listener.dispose();
                    }
                }
            });
            RewardedVideoAd ad = rewarded.constructed().get(0);
            verify(ad).pause(activity);
            verify(ad).resume(activity);
            verify(ad).destroy(activity);
            // Reflection reads the banner's private destroyed field to confirm that dispose
            // reached it.
            java.lang.reflect.Field destroyed = AdView.class.getDeclaredField("destroyed");
            destroyed.setAccessible(true);
            assertTrue(destroyed.getBoolean(Ads.provider.getBannerView()));
        }
    }

    @Test
    public void withAdsOffTheBannerIsGoneAndNoInterstitialShows() throws Exception {
        start();
        onGameThread(new Runnable() {
            @Override
            public void run() {
                Ads.setAdsEnabled(false);
            }
        });
        // The banner is gone only after onGameThread has run the posted change.
        assertEquals(View.GONE, Ads.provider.getBannerView().getVisibility());
        Heard heard = new Heard();
        // Nothing is heard here; the final assertion covers both shows made with this listener.
        Ads.showInterstitial(heard);

        // a stored free_ads keeps ads off from the start
        PromoManager.getPreferences().putBoolean("free_ads", true).flush();
        // The switch is back on, so only the stored preference keeps ads off for the new activity.
        Ads.setAdsEnabled(true);
        start();
        assertEquals(View.GONE, Ads.provider.getBannerView().getVisibility());
        Ads.showInterstitial(heard);
        assertEquals(List.of(), heard.events);
    }

    @Test
    public void shareStartsAChooserWithTheStoreLink() throws Exception {
        GameActivity activity = start();
        onGameThread(new Runnable() {
            @Override
            public void run() {
                SocialShare.share();
            }
        });
        // SocialShare, run off the UI thread, starts a chooser that wraps a send intent whose text
        // is the store page link for the package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + AdsConfig.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
