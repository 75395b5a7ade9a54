package com.galtara.popper.popper;

import com.galtara.popper.context.PopperContext;

/** A popper level: its number, target score, hammers and undos. */
public final class PopperGame implements PopperContext {
    public int level;
    public int targetScore;
    boolean paused;

    public PopperGame(int level) {
        this.level = level;
        this.targetScore = 1000 + 250 * (level - 1);
    }

    public void addHammers(int count) {
    }

    public void addUndos(int count) {
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }
}
