package com.galtara.popper;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.k;

/** Keeps each game's saved progress: the level that its next start opens. */
public final class UiManager {
    private k progress;

    private k progress() {
        if (progress == null) {
            progress = e_2.a.a("com.galtara.popper.UiManager");
        }
        return progress;
    }

    public int getProgress(int gameId) {
        return (int) progress().b("progress_" + gameId, 0L);
    }

    public void setProgress(int gameId, int level) {
        progress().a("progress_" + gameId, (long) level).a();
    }
}
