/*
 * Click handler for the exit prompt's no button: it leaves the prompt by setting a new
 * MainMenuScreen on the game.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.popper.PopperGame2;

final class ExitNoListener extends ClickListener {
    final ExitScreen exitScreen;

    ExitNoListener(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        PopperGame2.instance.setScreen(new MainMenuScreen());
    }
}
