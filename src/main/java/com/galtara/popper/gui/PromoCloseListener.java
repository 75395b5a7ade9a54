package com.galtara.popper.gui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** The promotion's close button: hides the dialog. */
public final class PromoCloseListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final Actor dialog;
    final PromoDialog.Listener listener;

    public PromoCloseListener(Actor dialog, PromoDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void b() {
        dialog.remove();
        listener.onVisibilityChanged(false);
    }
}
