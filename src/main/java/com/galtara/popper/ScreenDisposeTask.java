/*
 * Holds the replaced screen and, when run, disposes it unless it is null or has become the game's
 * current screen again. Skipping the current screen keeps it from being disposed while in use.
 */
package com.galtara.popper;

import com.badlogic.gdx.Screen;

/** Disposes the screen that a new one replaced, once the frame that replaced it is over. */
final class ScreenDisposeTask implements Runnable {
    final PopperGame2 game;
    final Screen previous;

    ScreenDisposeTask(PopperGame2 game, Screen previous) {
        this.game = game;
        this.previous = previous;
    }

    @Override
    public void run() {
        if (previous != null && previous != game.getScreen()) {
            previous.dispose();
        }
    }
}
