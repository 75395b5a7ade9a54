/*
 * Connects a game activity to AdMob banner, interstitial and rewarded video ads behind the
 * BaseAdsProvider interface. Callers chain prepareInterstitial, prepareRewardedVideo and
 * loadBanner to set up each format, and each of these attaches a listener class that calls back
 * into this object's fields. Loading, pause, resume and disposal are posted to the activity's UI
 * thread as small Runnable tasks, and those tasks read the package-visible fields directly.
 */
package com.galtara.services.admob;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.bubbles.main.GameActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.galtara.services.Ads;

public final class AdmobAdsProvider extends BaseAdsProvider {
    protected com.bubbles.main.GameActivity activity;
    protected InterstitialAd interstitialAd;
    protected RewardedVideoAd rewardedAd;
    protected AdView bannerView;
    protected RelativeLayout bannerContainer;
    protected String rewardedAdUnitId;
    protected Ads.InterstitialListener interstitialListener;
    protected Ads.RewardedListener rewardedListener;

    public AdmobAdsProvider(com.bubbles.main.GameActivity activity, RelativeLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.interstitialListener = null;
        this.rewardedListener = null;
    }

    final void loadInterstitial() {
        this.activity.runOnUiThread(new LoadInterstitialTask(this));
    }

    final void loadRewardedVideo() {
        this.activity.runOnUiThread(new LoadRewardedTask(this));
    }

    /**
     * Unlike the other formats, the banner is built and its load started on the calling thread
     * instead of being posted to the UI thread.
     */
    public final AdmobAdsProvider loadBanner(String adUnitId) {
        this.bannerView = new AdView(this.activity);
        this.bannerView.setAdSize(AdSize.SMART_BANNER);
        this.bannerView.setAdUnitId(adUnitId);
        this.bannerView.loadAd((new AdRequest.Builder()).build());
        this.bannerView.setAdListener(new AdmobBannerListener(this));
        return this;
    }

    @Override
    public final void pause() {
        this.activity.runOnUiThread(new PauseRewardedTask(this));
    }

    @Override
    public final void showInterstitial(Ads.InterstitialListener listener) {
        // If prepareInterstitial has not run, this does nothing and the listener is never called.
        if(this.interstitialAd != null) {
            this.interstitialListener = listener;
            // If an ad is loaded, it is shown. If none is loaded and none is loading, the failure
            // is reported at once and a new load starts. If a load is still running, nothing
            // happens here and AdmobInterstitialListener reports the outcome later.
            if(this.interstitialAd.isLoaded()) {
                Gdx.app.debug("com.galtara.services.adsproviders.AdmobAdsProvider", "Show Interstitial");
                this.interstitialAd.show();
            } else if(!this.interstitialAd.isLoading()) {
                listener.onAdFailed("admob");
                this.loadInterstitial();
            }
        }

    }

    /**
     * The listener is attached before the first load, so the results of that load are logged and
     * tracked.
     */
    public final AdmobAdsProvider prepareInterstitial(String adUnitId) {
        this.interstitialAd = new InterstitialAd(this.activity);
        this.interstitialAd.setAdUnitId(adUnitId);
        this.interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        this.loadInterstitial();
        return this;
    }

    @Override
    public final void resume() {
        this.activity.runOnUiThread(new ResumeRewardedTask(this));
    }

    /**
     * The unit id is kept because LoadRewardedTask reads it on every reload, including the one
     * after each close.
     */
    public final AdmobAdsProvider prepareRewardedVideo(String adUnitId) {
        this.rewardedAdUnitId = adUnitId;
        this.rewardedAd = MobileAds.getRewardedVideoAdInstance(this.activity);
        this.rewardedAd.setRewardedVideoAdListener(new AdmobRewardedListener(this));
        this.loadRewardedVideo();
        return this;
    }

    @Override
    public final void dispose() {
        this.activity.runOnUiThread(new DestroyAdsTask(this));
    }

    @Override
    public final String getName() {
        return "admob";
    }

    @Override
    public final ViewGroup getBannerView() {
        return this.bannerView;
    }

    @Override
    public final boolean isInterstitialReady() {
        return this.interstitialAd != null && this.interstitialAd.isLoaded();
    }
}
