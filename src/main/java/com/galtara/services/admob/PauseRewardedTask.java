/*
 * Pauses the rewarded video ad on the UI thread when the game pauses; skipped if no rewarded ad
 * was prepared.
 */
package com.galtara.services.admob;

final class PauseRewardedTask implements Runnable {
    final AdmobAdsProvider provider;

    PauseRewardedTask(AdmobAdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        if(this.provider.rewardedAd != null) {
            this.provider.rewardedAd.pause(this.provider.activity);
        }

    }
}
