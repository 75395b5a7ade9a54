/*
 * Builds the Android window: the game's view fills a relative layout, and a bottom-aligned
 * container holds the ad banner over it. The ad provider is prepared and published through
 * Ads.provider. It is also tied to the activity's lifecycle, all before billing starts and the
 * layout is shown. share() is the hook through which game code opens Android's share sheet.
 */
package com.bubbles.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.galtara.popper.PopperGame2;
import com.galtara.services.Ads;
import com.galtara.services.BillingService;
import com.galtara.services.admob.AdmobAdsProvider;
import com.me.bubbles.inappbilling.util.IabHelper;

/** The Android start: the game's view with an ad banner along the bottom, the ads and the store. */
public class GameActivity extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        // Added first, so the banner container added after it draws on top of the game.
        View gameView = initializeForView(new PopperGame2(), new AndroidApplicationConfiguration());
        layout.addView(gameView);

        RelativeLayout bannerContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bannerContainer, bannerParams);

        // Each prepare and load call returns the provider, so the chain ends with the provider
        // itself; the ad unit ids come from string resources.
        AdmobAdsProvider provider = new AdmobAdsProvider(this, bannerContainer)
                .prepareInterstitial(getString(R.string.interstitial_ad_unit_id))
                .prepareRewardedVideo(getString(R.string.rewarded_ad_unit_id))
                .loadBanner(getString(R.string.banner_ad_unit_id));
        bannerContainer.addView(provider.getBannerView());
        Ads.provider = provider;
        // Registered so the provider hears the activity's pause, resume and dispose.
        addLifecycleListener(provider);
        if (!Ads.isAdsEnabled()) {
            // GONE rather than invisible, so the banner takes no room in the layout, while
            // Ads.provider stays set.
            provider.getBannerView().setVisibility(View.GONE);
        }

        BillingService.init(new IabHelper(this));
        setContentView(layout);
    }

    /** Offers the text to the apps that share plain text. */
    public void share(final String text) {
        // The chooser is started on the Android UI thread, since game code that calls share runs
        // on the render thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, null));
            }
        });
    }
}
