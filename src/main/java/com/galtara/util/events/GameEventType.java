/*
 * The shared event kinds; each event subclass passes one of them to GameEvent.
 */
package com.galtara.util.events;

public enum GameEventType {
    START_GAME, RESET_SCORE, UPDATE_SCORE, LEVEL_END
}
