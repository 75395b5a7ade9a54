/*
 * Requests a new interstitial on the UI thread. prepareInterstitial must have created
 * interstitialAd first, because the field is used without a null check.
 */
package com.galtara.services.admob;

import com.google.android.gms.ads.AdRequest;

final class LoadInterstitialTask implements Runnable {
    final AdmobAdsProvider provider;

    LoadInterstitialTask(AdmobAdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        this.provider.interstitialAd.loadAd(adRequest);
    }
}
