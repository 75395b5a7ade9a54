/* Stand-in: the recovered code's short name for libGDX's Image; maps the members the code calls onto the real class. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class c extends Image {
    public c(Texture texture) { super(texture); }
    public c(TextureRegion region) { super(region); }
    public c(Drawable drawable) { super(drawable); }

    public void a(float x, float y) { setPosition(x, y); }
    public void b(float width, float height) { setSize(width, height); }
    public void a(Action action) { addAction(action); }
    public boolean a(EventListener listener) { return addListener(listener); }
    public float e() { return getWidth(); }
    public float f() { return getHeight(); }
}
