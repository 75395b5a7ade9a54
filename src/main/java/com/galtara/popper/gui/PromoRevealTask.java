package com.galtara.popper.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;
import com.galtara.services.Analytics;
import com.galtara.services.PromoConfigParser;

/** Reveals the promotion's image once the dialog has grown in; a tap on it opens the promotion and closes the dialog. */
public final class PromoRevealTask extends Timer.Task {
    final Actor dialog;
    final PromoDialog.Listener listener;
    final Actor image;
    final PromoConfigParser.PromoConfigData.PromoGraphics graphics;
    final PromoConfigParser.PromoConfigData promo;

    public PromoRevealTask(Actor dialog, PromoDialog.Listener listener, Actor image,
            PromoConfigParser.PromoConfigData.PromoGraphics graphics, PromoConfigParser.PromoConfigData promo) {
        this.dialog = dialog;
        this.listener = listener;
        this.image = image;
        this.graphics = graphics;
        this.promo = promo;
        image.setVisible(false);
    }

    @Override
    public void run() {
        image.setVisible(true);
        image.addListener(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void b() {
                Gdx.net.openURI(promo.getPromo().url);
                Analytics.logEvent("CrossPromotionEnter", promo.name);
                dialog.remove();
                listener.onVisibilityChanged(false);
            }
        });
    }
}
