/*
 * Builds the screen of the named game through GameScreenFactory, starting it at the progress that
 * the UI manager keeps under the game's id.
 */
package com.galtara.popper.screens.game;

import com.badlogic.gdx.Screen;
import com.galtara.popper.GameName;
import com.galtara.popper.PopperGame2;

/** Opens a game's screen at its saved level. */
public final class GameScreens {
    public static Screen create(GameName name) {
        return GameScreenFactory.create(name, PopperGame2.instance.uiManager.getProgress(name.id));
    }
}
