/*
 * Holds only the Listener type, which the promo classes call with false on closing.
 */
package com.galtara.popper.gui;

/** A promotion dialog's listener: hears when the dialog shows and hides. */
public final class PromoDialog {
    public interface Listener {
        void onVisibilityChanged(boolean hasDialog);
    }
}
