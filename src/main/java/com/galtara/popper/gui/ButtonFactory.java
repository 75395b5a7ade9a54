/*
 * Makes Image buttons from regions of PopperAssets' ui atlas; setupButton gives an image built
 * elsewhere the same centred press effect.
 */
package com.galtara.popper.gui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galtara.effects.ActorEffects;
import com.galtara.popper.PopperAssets;

/** Buttons: an atlas region placed at (x, y) that gives touch feedback. */
public final class ButtonFactory {
    public static Image createButton(String region, float x, float y) {
        Image button = new Image(PopperAssets.ui.atlas.findRegion(region));
        button.setPosition(x, y);
        setupButton(button);
        return button;
    }

    public static void setupButton(Image button) {
        ActorEffects.apply(button);
    }
}
