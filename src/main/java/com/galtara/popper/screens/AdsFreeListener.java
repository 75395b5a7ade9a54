package com.galtara.popper.screens;

import com.galtara.services.BillingService;

final class AdsFreeListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final MainMenuScreen main;

    AdsFreeListener(MainMenuScreen main) {
        this.main = main;
    }

    @Override
    public final void b() {
        BillingService.purchase("free_ads", new AdsFreeCallback(this));
    }
}
