/* Stand-in: the recovered code's short name for libGDX's Group; maps the members the code calls onto the real class. */
package com.badlogic.gdx.scenes.scene2d;

public class e extends Group {
    public void a(float x, float y) { setPosition(x, y); }
    public void a(float x, float y, float width, float height) { setBounds(x, y, width, height); }
    public void b(Actor actor) { addActor(actor); }
    public void b(float width, float height) { setSize(width, height); }
    public void b(float r, float g, float b, float a) { setColor(r, g, b, a); }
    public void c(float x, float y) { setOrigin(x, y); }
    public void c(float y) { setY(y); }
    public void d(float x, float y) { setScale(x, y); }
    public void f(float scale) { setScale(scale); }
    public void a(Action action) { addAction(action); }
    public boolean a(EventListener listener) { return addListener(listener); }
    public float e() { return getWidth(); }
    public float f() { return getHeight(); }
    public boolean o_() { return remove(); }
}
