// A plain stand-in for Google Mobile Ads: the ad service is not rebuilt and nothing goes to the network.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** A rewarded video; it reports its loads until it is destroyed. */
public final class RewardedVideoAd {
    /** The error code of an invalid request: a load with an empty ad unit id. */
    private static final int INVALID_REQUEST = 1;
    private RewardedVideoAdListener listener;
    boolean destroyed;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        final boolean success = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // There is no show here, so onRewarded and the opened, started and closed events,
                // which the library sends while its ad plays, never come.
                if (success) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(INVALID_REQUEST);
                }
            }
        });
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        destroyed = true;
        listener = null;
    }
}
