/*
 * A timer task given the dialog's image, which it hides at once. When the timer runs, it shows the
 * image and only then adds the click handler, so the image cannot be tapped earlier. A tap opens
 * the promotion's link and logs a CrossPromotionEnter event with the promo name. It then removes
 * the dialog and tells the listener it is gone.
 */
package com.galtara.popper.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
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
        image.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.net.openURI(promo.getPromo().url);
                Analytics.logEvent("CrossPromotionEnter", promo.name);
                dialog.remove();
                listener.onVisibilityChanged(false);
            }
        });
    }
}
