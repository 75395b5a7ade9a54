package com.galtara.popper;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galtara.popper.screens.SplashScreen;

/** Runs the game on libGDX's headless backend, with a stand-in GL and a 480x800 screen. */
public final class GameHarness {
    public static PopperGame2 game;

    /** Starts the game once per test run and waits until the splash has finished loading. */
    public static synchronized PopperGame2 start() {
        if (game == null) {
            GL20 gl = mock(GL20.class);
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            doAnswer(i -> status(i.getArgument(1), i.getArgument(2), GL20.GL_COMPILE_STATUS)).when(gl)
                    .glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
            doAnswer(i -> status(i.getArgument(1), i.getArgument(2), GL20.GL_LINK_STATUS)).when(gl)
                    .glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
            Gdx.gl = Gdx.gl20 = gl;
            final PopperGame2 popper = new PopperGame2();
            new HeadlessApplication(new ApplicationListener() {
                @Override public void create() {
                    Graphics real = Gdx.graphics;
                    Graphics screen = spy(real);
                    doAnswer(i -> 480).when(screen).getWidth();
                    doAnswer(i -> 800).when(screen).getHeight();
                    doAnswer(i -> 480).when(screen).getBackBufferWidth();
                    doAnswer(i -> 800).when(screen).getBackBufferHeight();
                    doAnswer(i -> real.getDeltaTime()).when(screen).getDeltaTime();
                    Gdx.graphics = screen;
                    // the headless input drops its processor: keep it
                    Input input = spy(Gdx.input);
                    InputProcessor[] processor = new InputProcessor[1];
                    doAnswer(i -> processor[0] = i.getArgument(0)).when(input).setInputProcessor(org.mockito.ArgumentMatchers.any());
                    doAnswer(i -> processor[0]).when(input).getInputProcessor();
                    Gdx.input = input;
                    popper.create();
                }
                @Override public void resize(int width, int height) { popper.resize(width, height); }
                @Override public void render() { popper.render(); }
                @Override public void pause() { popper.pause(); }
                @Override public void resume() { popper.resume(); }
                @Override public void dispose() { popper.dispose(); }
            }, new HeadlessApplicationConfiguration());
            game = popper;
            waitFor(() -> PopperAssets.skin != null && !(popper.getScreen() instanceof SplashScreen));
        }
        return game;
    }

    private static Object status(int pname, IntBuffer out, int wanted) {
        out.put(0, pname == wanted ? 1 : 0);
        return null;
    }

    /** Runs the call on the game's thread, between two frames, and returns its result. */
    public static <T> T call(Callable<T> call) {
        FutureTask<T> task = new FutureTask<T>(call);
        Gdx.app.postRunnable(task);
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void run(Runnable runnable) {
        call(() -> {
            runnable.run();
            return null;
        });
    }

    /** The stage that takes the input now. */
    public static Stage stage() {
        return call(() -> (Stage) Gdx.input.getInputProcessor());
    }

    /** Taps the point (x, y) of the 480x800 design, whose y grows downwards. */
    public static void tap(float x, float y) {
        run(() -> {
            Stage stage = (Stage) Gdx.input.getInputProcessor();
            stage.touchDown((int) x, (int) y, 0, 0);
            stage.touchUp((int) x, (int) y, 0, 0);
        });
    }

    public static void key(int keycode) {
        run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
    }

    /** Waits, frame by frame, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
