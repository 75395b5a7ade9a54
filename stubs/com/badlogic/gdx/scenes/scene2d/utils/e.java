/* Stand-in: the recovered code's short name for libGDX's ClickListener; b() is clicked. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class e extends ClickListener {
    public void b() { }

    @Override public void clicked(InputEvent event, float x, float y) { b(); }
}
