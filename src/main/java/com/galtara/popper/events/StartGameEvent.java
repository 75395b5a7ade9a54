/*
 * Tells listeners that a level began, carrying the level number and the target score that
 * PopperGame.start computed.
 */
package com.galtara.popper.events;

import com.galtara.util.events.GameEvent;
import com.galtara.util.events.GameEventType;

public class StartGameEvent extends GameEvent {
    public final int level;
    public final int targetScore;

    public StartGameEvent(int level, int targetScore) {
        super(GameEventType.START_GAME);
        this.level = level;
        this.targetScore = targetScore;
    }
}
