/*
 * An UPDATE_SCORE event carrying the new score in a public field.
 */
package com.galtara.util.events;

public class UpdateScoreEvent extends GameEvent {
    public final int score;

    public UpdateScoreEvent(int score) {
        super(GameEventType.UPDATE_SCORE);
        this.score = score;
    }
}
