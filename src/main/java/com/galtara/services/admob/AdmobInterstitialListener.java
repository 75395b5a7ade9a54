/*
 * Relays AdMob interstitial events to the provider's current interstitialListener. It also logs
 * each event and records it as an Analytics event under Ads and GoogleInterstitialAds.
 */
package com.galtara.services.admob;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdListener;
import com.galtara.services.Analytics;

final class AdmobInterstitialListener extends AdListener {
    final AdmobAdsProvider provider;

    AdmobInterstitialListener(AdmobAdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdClosed() {
        // After a close the next interstitial is requested right away, so one can be ready for the
        // next showInterstitial.
        super.onAdClosed();
        Gdx.app.log("com.google.android.gms.ads.InterstitialAdListener", "onAdClosed");
        Analytics.trackEvent("Ads", "GoogleInterstitialAds", "onAdClosed", 1L);
        this.provider.loadInterstitial();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The null check is needed because only showInterstitial sets the listener, so failures
        // from the first load in prepareInterstitial reach no listener. No retry is made here; the
        // next load happens when showInterstitial finds nothing loaded or loading.
        if(this.provider.interstitialListener != null) {
            this.provider.interstitialListener.onAdFailed("admob");
        }

        Gdx.app.log("com.google.android.gms.ads.InterstitialAdListener", "onAdFailedToLoad, error: " + errorCode);
        Analytics.trackEvent("Ads", "GoogleInterstitialAds", "onAdFailedToLoad", 1L);
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        if(this.provider.interstitialListener != null) {
            this.provider.interstitialListener.onAdLeftApplication();
        }

        Gdx.app.log("com.google.android.gms.ads.InterstitialAdListener", "onAdLeftApplication");
        Analytics.trackEvent("Ads", "GoogleInterstitialAds", "onAdLeftApplication", 1L);
        // Leaving the app triggers a reload, the same as a close.
        this.provider.loadInterstitial();
    }

    @Override
    public final void onAdLoaded() {
        // A successful load is not forwarded; callers learn that an ad is ready through
        // isInterstitialReady.
        super.onAdLoaded();
        Gdx.app.log("com.google.android.gms.ads.InterstitialAdListener", "onAdLoaded");
        Analytics.trackEvent("Ads", "GoogleInterstitialAds", "onAdLoaded", 1L);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if(this.provider.interstitialListener != null) {
            this.provider.interstitialListener.onAdOpened("admob");
        }

        Gdx.app.log("com.google.android.gms.ads.InterstitialAdListener", "onAdOpened");
        Analytics.trackEvent("Ads", "GoogleInterstitialAds", "onAdOpened", 1L);
    }
}
