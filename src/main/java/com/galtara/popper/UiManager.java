/*
 * Stores one level per game id in a lazily opened Preferences store, written at once on each set.
 */
package com.galtara.popper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** Keeps each game's saved progress: the level that its next start opens. */
public final class UiManager {
    private Preferences progress;

    private Preferences progress() {
        if (progress == null) {
            progress = Gdx.app.getPreferences("com.galtara.popper.UiManager");
        }
        return progress;
    }

    public int getProgress(int gameId) {
        // 0 when nothing was saved; POPPER, id 1, is read from "progress_1".
        return (int) progress().getLong("progress_" + gameId, 0L);
    }

    public void setProgress(int gameId, int level) {
        progress().putLong("progress_" + gameId, level).flush();
    }
}
