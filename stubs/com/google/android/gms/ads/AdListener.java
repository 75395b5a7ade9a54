// A plain stand-in for Google Mobile Ads: the ad service is not rebuilt and nothing goes to the network.
package com.google.android.gms.ads;

/** Hears what a banner or interstitial did; every event does nothing by default. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
