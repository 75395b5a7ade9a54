/*
 * Builds a new PopperScreen opened at the given level.
 */
package com.galtara.popper.screens.game;

import com.badlogic.gdx.Screen;
import com.galtara.popper.GameName;

/** Opens a game's screen at a level. */
public final class GameScreenFactory {
    public static Screen create(GameName name, int level) {
        return new PopperScreen(level);
    }
}
