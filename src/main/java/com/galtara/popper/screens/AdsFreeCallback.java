/*
 * Reacts to the outcome of the "free_ads" purchase. A success stores a "free_ads" preference and
 * switches ads off. On Android a failure with response code 7 does the same, and a cancel changes
 * nothing.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.galtara.popper.PromoManager;
import com.galtara.services.Ads;
import com.galtara.services.BillingService;

final class AdsFreeCallback implements BillingService.PurchaseCallback {
    final AdsFreeListener adsFreeListener;

    AdsFreeCallback(AdsFreeListener adsFreeListener) {
        this.adsFreeListener = adsFreeListener;
    }

    @Override
    public final void onSuccess(BillingService.PurchaseResult result) {
        PromoManager.getPreferences().putBoolean("free_ads", true);
        // Flushed straight away so the flag is written to storage before ads are turned off.
        PromoManager.getPreferences().flush();

        Ads.setAdsEnabled(false);
    }

    @Override
    public final void onCancel(BillingService.PurchaseResult result) {
    }

    @Override
    public final void onFailure(BillingService.PurchaseResult result) {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            // Only this code, and only on Android, is handled like a success; any other failure
            // leaves ads on.
            if (result.responseCode == 7) {
                PromoManager.getPreferences().putBoolean("free_ads", true);
                PromoManager.getPreferences().flush();

                Ads.setAdsEnabled(false);
            }
        }
    }
}
