package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class SplashScreen implements com.badlogic.gdx.l {
    /**
     * Called when it finishes loading
     */
    public interface SplashCallback {
        void onLoaded();
    }

    private com.badlogic.gdx.a.e loader;
    private Stage stage;
    private Image image;
    private Texture splashTexture;

    private SplashCallback listener;

    public SplashScreen(com.badlogic.gdx.a.e loader, SplashCallback listener) {
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public final void a() {
        splashTexture = new Texture(Gdx.files.internal("splash.png"));
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        image = new Image(splashTexture);

        stage = new Stage(new com.badlogic.gdx.utils.b.a(
                ScreenMetrics.viewWidth, ScreenMetrics.viewHeight));
        stage.addActor(image);
    }

    @Override
    public final void b() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public final void a(float delta) {
        // color buffer bit
        Gdx.gl.glClear(16384);
        /* splash is WHITE, anyway */
        Gdx.gl.glClearColor(1, 1, 1, 1);

        if (loader.a() && listener != null) {
            listener.onLoaded();
        }

        /* anchor to center */
        image.setPosition((stage.getViewport().getWorldWidth() - image.getWidth()) / 2,
                (stage.getViewport().getWorldHeight() - image.getHeight()) / 2);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public final void a(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public final void c() {
        stage.dispose();
        splashTexture.dispose();
    }
}
