/* Stand-in: the recovered code's short name for libGDX's Screen: a() show, a(float) render, a(int,int) resize, b() hide, c() dispose. */
package com.badlogic.gdx;

public interface l extends Screen {
    void a();
    void a(float delta);
    void a(int width, int height);
    void b();
    void c();

    @Override default void show() { a(); }
    @Override default void render(float delta) { a(delta); }
    @Override default void resize(int width, int height) { a(width, height); }
    @Override default void hide() { b(); }
    @Override default void dispose() { c(); }
    @Override default void pause() { }
    @Override default void resume() { }
}
