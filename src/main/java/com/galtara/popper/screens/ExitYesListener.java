/*
 * Click handler for the exit prompt's yes button: it asks the libGDX application to exit.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitYesListener extends ClickListener {
    final ExitScreen exitScreen;

    ExitYesListener(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Gdx.app.exit();
    }
}
