/*
 * Holds the platform's ads provider in a static field, beside an on/off switch. Interstitials go
 * to the provider only while ads are enabled, and flipping the switch changes the banner's
 * visibility.
 */
package com.galtara.services;

import com.galtara.popper.PromoManager;
import com.galtara.services.admob.BaseAdsProvider;

/** The ads facade: the platform's provider, if any, and whether ads are on. */
public final class Ads {
    public static BaseAdsProvider provider;
    private static boolean enabled = true;

    public interface InterstitialListener {
        void onAdOpened(String network);

        void onAdFailed(String network);

        void onAdLeftApplication();
    }

    public interface RewardedListener {
        void onAdOpened(String network);

        void onAdFailed(String network);

        void onAdLeftApplication();
    }

    public static boolean isAdsEnabled() {
        // A stored free_ads preference of true keeps ads off whatever the switch says.
        return enabled && !PromoManager.getPreferences().getBoolean("free_ads", false);
    }

    /** Turns ads on or off; the banner shows or hides on the UI thread, as a view must. */
    public static void setAdsEnabled(boolean adsEnabled) {
        enabled = adsEnabled;
        // Without a provider or a banner only the flag changes; posting to the banner lets callers
        // on any thread change it.
        if (provider != null && provider.getBannerView() != null) {
            final android.view.ViewGroup banner = provider.getBannerView();
            final int visibility = adsEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            banner.post(new Runnable() {
                @Override
                public void run() {
                    banner.setVisibility(visibility);
                }
            });
        }
    }

    public static void showInterstitial(InterstitialListener listener) {
        // With no provider, or with ads off, the listener is never called.
        if (provider != null && isAdsEnabled()) {
            provider.showInterstitial(listener);
        }
    }
}
