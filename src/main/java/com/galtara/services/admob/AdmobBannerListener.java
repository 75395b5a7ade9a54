package com.galtara.services.admob;

import com.badlogic.gdx.e_2;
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
        e_2.a.a("com.google.android.gms.ads.BannerAdListener", "onAdClosed");
        Analytics.trackEvent("Ads", "GoogleBannerAds", "onAdClosed", Long.valueOf(1L));
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        e_2.a.a("com.google.android.gms.ads.BannerAdListener", "onAdFailedToLoad, error: " + errorCode);
        Analytics.trackEvent("Ads", "GoogleBannerAds", "onAdFailedToLoad", Long.valueOf(1L));
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        e_2.a.a("com.google.android.gms.ads.BannerAdListener", "onAdLeftApplication");
        Analytics.trackEvent("Ads", "GoogleBannerAds", "onAdLeftApplication", Long.valueOf(1L));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        e_2.a.a("com.google.android.gms.ads.BannerAdListener", "onAdLoaded");
        Analytics.trackEvent("Ads", "GoogleBannerAds", "onAdLoaded", Long.valueOf(1L));
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        e_2.a.a("com.google.android.gms.ads.BannerAdListener", "onAdOpened");
        Analytics.trackEvent("Ads", "GoogleBannerAds", "onAdOpened", Long.valueOf(1L));
    }
}
