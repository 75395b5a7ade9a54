/*
 * Sends both the Android back key and the desktop backspace key to the screen's goBack, after
 * playing the back sound.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.galtara.popper.Sounds;

final class BackKeyListener extends InputListener {
    final BaseScreen screen;

    BackKeyListener(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean keyDown(InputEvent event, int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
            Sounds.playBack();
            screen.goBack();
        }

        // Returning false leaves the key event unhandled, so other listeners on the stage still
        // receive it.
        return false;
    }
}
