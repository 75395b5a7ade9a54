package com.galtara.popper.screens;

/** A lifecycle listener that hears the app's resume as onEvent(). */
public abstract class GameEventListener implements com.badlogic.gdx.i {
    public abstract void onEvent();

    @Override
    public void a() {
    }

    @Override
    public void b() {
        onEvent();
    }

    @Override
    public void c() {
    }
}
