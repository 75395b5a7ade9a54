/* Stand-in: the recovered code's short name for libGDX's LifecycleListener: a() pause, b() resume, c() dispose. */
package com.badlogic.gdx;

public interface i extends LifecycleListener {
    void a();

    void b();

    void c();

    @Override default void pause() { a(); }

    @Override default void resume() { b(); }

    @Override default void dispose() { c(); }
}
