/*
 * Forwards rewarded video open, load failure and leave-application events to the provider's
 * rewardedListener when one is set. It requests a new rewarded ad after each close.
 */
package com.galtara.services.admob;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class AdmobRewardedListener implements RewardedVideoAdListener {
    final AdmobAdsProvider provider;

    AdmobRewardedListener(AdmobAdsProvider provider) {
        this.provider = provider;
    }

    /**
     * Rewards are not forwarded to any listener, and the load and start callbacks below are empty
     * as well.
     */
    @Override
    public final void onRewarded(RewardItem item) {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        this.provider.loadRewardedVideo();
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load only notifies the listener; unlike a close, it does not request another
        // ad.
        if(this.provider.rewardedListener != null) {
            this.provider.rewardedListener.onAdFailed("admob");
        }

    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        if(this.provider.rewardedListener != null) {
            this.provider.rewardedListener.onAdLeftApplication();
        }

    }

    @Override
    public final void onRewardedVideoAdLoaded() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        if(this.provider.rewardedListener != null) {
            this.provider.rewardedListener.onAdOpened("admob");
        }

    }

    @Override
    public final void onRewardedVideoStarted() {
    }
}
