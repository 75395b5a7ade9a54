/*
 * Opens the clicked promo's URL and records the visit twice: once as an Analytics event and once
 * as a tracked "CrossPromotion"/"ExitEnter" event, both with the promo config's label.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.services.Analytics;
import com.galtara.services.PromoConfigParser;

final class CrossPromoListener extends ClickListener {
    final ExitScreen exitScreen;
    final PromoConfigParser.PromoConfigData.Promo promo;
    final PromoConfigParser.PromoConfigData promoInfo;

    CrossPromoListener(ExitScreen exitScreen, PromoConfigParser.PromoConfigData.Promo promo, PromoConfigParser.PromoConfigData promoInfo) {
        this.exitScreen = exitScreen;
        this.promo = promo;
        this.promoInfo = promoInfo;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The promo and config are fixed when ExitScreen builds its UI, so every click opens that
        // same promo.
        Gdx.net.openURI(promo.url);
        Analytics.logEvent("CrossPromotionEnter", promoInfo.label);
        Analytics.trackEvent("CrossPromotion", "ExitEnter", promoInfo.label, 1L);
    }
}
