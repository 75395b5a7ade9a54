/* Stand-in: the recovered code's short name for libGDX's Gdx; each static field forwards the members the code calls to the live Gdx module. */
package com.badlogic.gdx;

public final class e_2 {
    public static final App a = new App();
    public static final In d = new In();
    public static final Fs e = new Fs();
    public static final Web f = new Web();

    public static final class App {
        public void a(int level) { Gdx.app.setLogLevel(level); }
        public void a(String tag, String message) { Gdx.app.log(tag, message); }
        public void a(String tag, String message, Throwable t) { Gdx.app.log(tag, message, t); }
        public void b(String tag, String message) { Gdx.app.error(tag, message); }
        public void c(String tag, String message) { Gdx.app.debug(tag, message); }
        public Application.ApplicationType c() { return Gdx.app.getType(); }
        public void a(Runnable runnable) { Gdx.app.postRunnable(runnable); }
        public k a(String name) { return new k(Gdx.app.getPreferences(name)); }
        public void d() { Gdx.app.exit(); }
    }

    public static final class In {
        public void h() { Gdx.input.setCatchBackKey(true); }
    }

    public static final class Fs {
        public com.badlogic.gdx.c.a b(String path) { return new com.badlogic.gdx.c.a(Gdx.files.internal(path)); }
    }

    public static final class Web {
        public void a(String url) { Gdx.net.openURI(url); }
    }
}
