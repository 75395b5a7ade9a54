/*
 * Implements the libGDX LifecycleListener with empty hooks and gives subclasses fallbacks for the
 * ad features they do not override.
 */
package com.galtara.services.admob;

import android.view.ViewGroup;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.galtara.services.Ads;
import com.galtara.services.AdsConfig;

public abstract class BaseAdsProvider implements LifecycleListener {
    public BaseAdsProvider() {
    }

    @Override
    public void pause() {
    }

    public void showInterstitial(Ads.InterstitialListener listener) {
        // When AdsConfig.isDebug() is true, calling a feature the provider lacks throws with the
        // provider name, so the gap shows during development. Otherwise the call does nothing,
        // returns null or returns false.
        if(AdsConfig.isDebug()) {
            throw new GdxRuntimeException(this.getName() + " Does not support interstitial ads");
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    public abstract String getName();

    public ViewGroup getBannerView() {
        if(AdsConfig.isDebug()) {
            throw new GdxRuntimeException(this.getName() + " Does not support banners");
        } else {
            return null;
        }
    }

    public boolean isInterstitialReady() {
        if(AdsConfig.isDebug()) {
            throw new GdxRuntimeException(this.getName() + " Does not support interstitial ads");
        } else {
            return false;
        }
    }
}
