/* Stand-in: the recovered code's short name for libGDX's InputListener; d(keycode) is keyDown. */
package com.badlogic.gdx.scenes.scene2d;

public class f extends InputListener {
    public boolean d(int keycode) { return false; }

    @Override public boolean keyDown(InputEvent event, int keycode) { return d(keycode); }
}
