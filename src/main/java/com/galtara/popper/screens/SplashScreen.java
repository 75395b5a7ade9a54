/*
 * Shows a centred splash image while pumping an AssetManager, and reports through SplashCallback
 * once loading is done. show creates the texture and a stage fitted to the ScreenMetrics view, so
 * render, resize and dispose depend on show having run first.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class SplashScreen implements Screen {
    /**
     * Called when it finishes loading
     */
    public interface SplashCallback {
        void onLoaded();
    }

    private AssetManager loader;
    private Stage stage;
    private Image image;
    private Texture splashTexture;

    /**
     * May be null; assets then still load, but nothing is notified.
     */
    private SplashCallback listener;

    public SplashScreen(AssetManager loader, SplashCallback listener) {
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public final void show() {
        splashTexture = new Texture(Gdx.files.internal("splash.png"));
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        image = new Image(splashTexture);

        stage = new Stage(new FitViewport(
                ScreenMetrics.viewWidth, ScreenMetrics.viewHeight));
        stage.addActor(image);
    }

    @Override
    public final void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        /* splash is WHITE, anyway */
        Gdx.gl.glClearColor(1, 1, 1, 1);

        // update loads a step per frame and returns true once the queue is done. After that,
        // onLoaded fires on every frame while this screen stays active, so the callback should
        // switch screens or tolerate repeated calls.
        if (loader.update() && listener != null) {
            listener.onLoaded();
        }

        /* anchor to center */
        image.setPosition((stage.getViewport().getWorldWidth() - image.getWidth()) / 2,
                (stage.getViewport().getWorldHeight() - image.getHeight()) / 2);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    /**
     * Frees only the stage and texture made in show; the AssetManager passed in is not disposed
     * here.
     */
    @Override
    public final void dispose() {
        stage.dispose();
        splashTexture.dispose();
    }
}
