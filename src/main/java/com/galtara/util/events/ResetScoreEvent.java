/*
 * A RESET_SCORE event carrying the score to reset to.
 */
package com.galtara.util.events;

public class ResetScoreEvent extends GameEvent {
    public final int score;

    public ResetScoreEvent(int score) {
        super(GameEventType.RESET_SCORE);
        this.score = score;
    }
}
