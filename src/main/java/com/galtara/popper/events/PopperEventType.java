/*
 * REACH_TARGET is fired by PopperGame once per level, when the score first meets the target.
 */
package com.galtara.popper.events;

public enum PopperEventType {
    REACH_TARGET
}
