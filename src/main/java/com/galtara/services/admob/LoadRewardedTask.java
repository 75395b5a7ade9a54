/*
 * Loads a rewarded video on the UI thread with the ad unit id that prepareRewardedVideo stored;
 * that method must run first.
 */
package com.galtara.services.admob;

import com.google.android.gms.ads.AdRequest;

final class LoadRewardedTask implements Runnable {
    final AdmobAdsProvider provider;

    LoadRewardedTask(AdmobAdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        this.provider.rewardedAd.loadAd(this.provider.rewardedAdUnitId, (new AdRequest.Builder()).build());
    }
}
