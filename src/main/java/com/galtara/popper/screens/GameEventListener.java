/*
 * Turns the app's resume into a call to onEvent(), while pause and dispose do nothing. It is not
 * the listener type that PopperGame notifies.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.LifecycleListener;

/** A lifecycle listener that hears the app's resume as onEvent(). */
public abstract class GameEventListener implements LifecycleListener {
    public abstract void onEvent();

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        onEvent();
    }

    @Override
    public void dispose() {
    }
}
