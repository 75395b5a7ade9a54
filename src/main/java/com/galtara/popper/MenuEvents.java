/*
 * Called each time the main menu shows; it asks Ads for an interstitial only while ads are
 * enabled. Its listener only logs the network that opened or failed, or that the user left the
 * app.
 */
package com.galtara.popper;

import com.galtara.services.Ads;
import com.galtara.services.Logger;

/** What happens when the main menu shows: an interstitial, while ads are on. */
public final class MenuEvents {
    public static void onMainMenuShown() {
        if (Ads.isAdsEnabled()) {
            Ads.showInterstitial(new Ads.InterstitialListener() {
                @Override
                public void onAdOpened(String network) {
                    Logger.log("interstitial opened: " + network);
                }

                @Override
                public void onAdFailed(String network) {
                    Logger.log("interstitial failed: " + network);
                }

                @Override
                public void onAdLeftApplication() {
                    Logger.log("interstitial left the application");
                }
            });
        }
    }
}
