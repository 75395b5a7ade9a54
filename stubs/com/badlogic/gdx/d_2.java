/* Stand-in: the recovered code's short name for libGDX's Game; maps the members the code calls onto the real class. */
package com.badlogic.gdx;

public abstract class d_2 extends Game {
    public abstract void a();

    public void a(int width, int height) { super.resize(width, height); }

    public void a(l screen) { super.setScreen(screen); }

    public void c() { super.pause(); }

    public void d() { super.resume(); }

    public void e() { super.dispose(); }

    public l f() { return (l) getScreen(); }

    @Override public final void create() { a(); }

    @Override public final void resize(int width, int height) { a(width, height); }

    @Override public final void pause() { c(); }

    @Override public final void resume() { d(); }

    @Override public final void dispose() { e(); }
}
