/*
 * Resumes the rewarded video ad on the UI thread when the game resumes; skipped if no rewarded ad
 * was prepared.
 */
package com.galtara.services.admob;

final class ResumeRewardedTask implements Runnable {
    final AdmobAdsProvider provider;

    ResumeRewardedTask(AdmobAdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        if(this.provider.rewardedAd != null) {
            this.provider.rewardedAd.resume(this.provider.activity);
        }

    }
}
