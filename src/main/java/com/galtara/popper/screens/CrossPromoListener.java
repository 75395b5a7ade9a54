package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.galtara.services.Analytics;
import com.galtara.services.PromoConfigParser;

final class CrossPromoListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ExitScreen exitScreen;
    final PromoConfigParser.PromoConfigData.Promo promo;
    final PromoConfigParser.PromoConfigData promoInfo;

    CrossPromoListener(ExitScreen exitScreen, PromoConfigParser.PromoConfigData.Promo promo, PromoConfigParser.PromoConfigData promoInfo) {
        this.exitScreen = exitScreen;
        this.promo = promo;
        this.promoInfo = promoInfo;
    }

    @Override
    public final void b() {
        Gdx.net.openURI(promo.url);
        Analytics.logEvent("CrossPromotionEnter", promoInfo.label);
        Analytics.trackEvent("CrossPromotion", "ExitEnter", promoInfo.label, 1L);
    }
}
