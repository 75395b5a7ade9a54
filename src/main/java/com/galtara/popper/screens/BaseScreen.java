/*
 * Shared screen life cycle: a y-down stage holds a FitStage group, and each subclass builds its UI
 * into that group once, on the first show. show takes input and hide releases it. render clears to
 * the configured colour and draws with a projection built from the window size and the fit
 * transform. Subclasses supply buildUi and goBack, and back presses reach goBack through
 * BackKeyListener.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.galtara.popper.GameConfig;

/**
 * Base for screens that draw a fitted UI group
 */
public abstract class BaseScreen implements Screen {
    /**
     * All UI is built into this group, which is scaled and moved by its fit transform.
     */
    protected TransformStage viewport = new FitStage(this);

    ObstacleSpawner spawner = new ObstacleSpawner();

    /**
     * Guards show so that buildUi and the back listener are added only once, however often the
     * screen is shown again.
     */
    boolean firstShow = true;

    Matrix4 combined = new Matrix4();

	protected Stage stage;

    public BaseScreen() {
        OrthographicCamera camera = new OrthographicCamera();
        // true makes y grow downwards, which is why screens flip their textures vertically.
        camera.setToOrtho(true);

        stage = new Stage(new ScreenViewport(camera));
    }

    @Override
    public final void show() {
        Gdx.input.setInputProcessor(stage);

        if (firstShow) {
            firstShow = false;

            stage.addActor(viewport);

            buildUi(viewport);

            stage.addListener(new BackKeyListener(this));
        }
    }

    /**
     * Adds the screen's actors to the given group
     */
    public abstract void buildUi(Group guiStage);

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(GameConfig.backgroundRed, GameConfig.backgroundGreen,
                GameConfig.backgroundBlue, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Rebuilt every frame from the current window size, then multiplied by the fit transform
        // before it is handed to the batch.
        combined.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        combined.mul(viewport.getTransform());

        stage.getBatch().setProjectionMatrix(combined);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public final void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public final void dispose() {
        System.out.println("Screen dispose");
        stage.dispose();
    }

    /**
     * Called when back is pressed
     */
    public abstract void goBack();
}
