/*
 * Posted to the UI thread by AdmobAdsProvider.dispose. Destroys the banner view and the rewarded
 * video ad, each only if it was created.
 */
package com.galtara.services.admob;

final class DestroyAdsTask implements Runnable {
    final com.galtara.services.admob.AdmobAdsProvider provider;

    DestroyAdsTask(com.galtara.services.admob.AdmobAdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        if(this.provider.bannerView != null) {
            this.provider.bannerView.destroy();
        }

        if(this.provider.rewardedAd != null) {
            this.provider.rewardedAd.destroy(this.provider.activity);
        }

    }
}
