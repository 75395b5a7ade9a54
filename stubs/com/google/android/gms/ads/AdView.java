// A plain stand-in for Google Mobile Ads: the ad service is not rebuilt and nothing goes to the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view; it shows nothing and reports its loads to its listener. */
public final class AdView extends FrameLayout {
    /** The error code of an invalid request: a load with an empty ad unit id. */
    private static final int INVALID_REQUEST = 1;
    private String adUnitId;
    private AdListener listener;
    boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, whereas the library's view keeps the size for getAdSize and lays the banner
     * out at it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers the listener set when the answer runs, as the real view does. */
    public void loadAd(AdRequest request) {
        final boolean success = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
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

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
