/*
 * An event of type LEVEL_END that carries the number of the level that ended, read through
 * getLevel.
 */
package com.galtara.util.events;

/** A level has ended. */
public class LevelEvent extends GameEvent {
    private final int level;

    public LevelEvent(int level) {
        super(GameEventType.LEVEL_END);
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
