/*
 * Registered as a lifecycle listener on the game. On the first resume it closes the dialog if it
 * is still attached, notifying the listener only then, and unregisters itself either way.
 */
package com.galtara.popper.gui;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.galtara.popper.PopperGame2;

/** Closes a promotion dialog that is still open when the app resumes. */
public final class PromoEventListener implements LifecycleListener {
    final Actor dialog;
    final PromoDialog.Listener listener;

    public PromoEventListener(Actor dialog, PromoDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // remove() returns true only when the dialog still had a parent, so a dialog that was
        // already closed does not notify again.
        if (dialog.remove()) {
            listener.onVisibilityChanged(false);
        }
        PopperGame2.instance.removeLifecycleListener(this);
    }

    @Override
    public void dispose() {
    }
}
