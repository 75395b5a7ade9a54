package com.galtara.popper.gui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;
import com.galtara.services.PromoConfigParser;

/** Reveals the promotion's image once the dialog has grown in. */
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
    }
}
