/*
 * Removes the dialog from its stage and then tells the listener that no dialog shows, so the
 * listener is told only after the removal.
 */
package com.galtara.popper.gui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The promotion's close button: hides the dialog. */
public final class PromoCloseListener extends ClickListener {
    final Actor dialog;
    final PromoDialog.Listener listener;

    public PromoCloseListener(Actor dialog, PromoDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.remove();
        listener.onVisibilityChanged(false);
    }
}
