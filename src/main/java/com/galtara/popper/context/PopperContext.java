/*
 * Pause and resume hooks; PopperGame implements them, and pausing stops its taps.
 */
package com.galtara.popper.context;

/** What a popup holds while it shows: the game it pauses and resumes. */
public interface PopperContext {
    void pause();

    void resume();
}
