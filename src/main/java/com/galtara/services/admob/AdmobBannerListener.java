/*
 * Each banner callback runs AdListener's own handler first. report then logs the event name under
 * the ads library's banner tag and sends it to analytics as an Ads/GoogleBannerAds event.
 */
package com.galtara.services.admob;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdListener;
import com.galtara.services.Analytics;

/**
 * Logs what the banner did, and logs each event to analytics with a count of 1. The banner needs no
 * reload or forwarding: the view refreshes itself.
 */
final class AdmobBannerListener extends AdListener {
    final AdmobAdsProvider provider;

    AdmobBannerListener(AdmobAdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        report("onAdClosed", "");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The error code is added only to the log line; analytics gets the bare event name.
        report("onAdFailedToLoad", ", error: " + errorCode);
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        report("onAdLeftApplication", "");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        report("onAdLoaded", "");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        report("onAdOpened", "");
    }

    private static void report(String event, String detail) {
        // The tag is a fixed string, separate from the app's own "Popper" tag.
        Gdx.app.log("com.google.android.gms.ads.BannerAdListener", event + detail);
        Analytics.trackEvent("Ads", "GoogleBannerAds", event, 1L);
    }
}
