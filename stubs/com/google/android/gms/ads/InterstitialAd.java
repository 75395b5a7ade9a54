// A plain stand-in for Google Mobile Ads: the ad service is not rebuilt and nothing goes to the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad; showing one only reports that it opened. */
public final class InterstitialAd {
    /** The error code of an invalid request: a load with an empty ad unit id. */
    private static final int INVALID_REQUEST = 1;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean success = adUnitId != null && !adUnitId.isEmpty();
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = success;
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows a loaded ad: it opens and is used up. Does nothing when none is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Only onAdOpened comes here; onAdClosed, which the library sends once the user shuts
            // the ad, is never called.
            listener.onAdOpened();
        }
    }
}
