/*
 * A click on the ads-free button starts the "free_ads" purchase and hands the result to a new
 * AdsFreeCallback, which decides whether ads are switched off.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.services.BillingService;

final class AdsFreeListener extends ClickListener {
    final MainMenuScreen main;

    AdsFreeListener(MainMenuScreen main) {
        this.main = main;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        BillingService.purchase("free_ads", new AdsFreeCallback(this));
    }
}
