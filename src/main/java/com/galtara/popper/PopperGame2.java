/*
 * Drives the application lifecycle. create starts asset loading and shows a splash screen whose
 * callback picks the first real screen, and every screen change posts the outgoing screen to a
 * ScreenDisposeTask for the next frame. On resume the current screen is parked in previousScreen
 * behind a splash screen until ResumeCallback restores it. Registered lifecycle listeners receive
 * pause, resume and dispose.
 */
package com.galtara.popper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.galtara.popper.screens.SplashScreen;
import com.galtara.services.AdsConfig;
import com.galtara.services.Logger;

public final class PopperGame2 extends Game {
    /**
     * Assigned in create, so it is null until create runs.
     */
    public static PopperGame2 instance;
    public UiManager uiManager;
    private Array<LifecycleListener> lifecycleListeners;
    Screen previousScreen;

    public PopperGame2() {
        uiManager = new UiManager();
        lifecycleListeners = new Array<LifecycleListener>();
    }


    @Override
    public final void create() {
        Gdx.app.setLogLevel(!AdsConfig.isDebug()
                        ? Application.LOG_NONE
                        : Application.LOG_DEBUG
        );

        Logger.log("App create");
        instance = this;
        Gdx.input.setCatchBackKey(true);
        PopperAssets.load();
        // libGDX uses this manager to reload its managed textures after the graphics context is
        // lost.
        Texture.setAssetManager(PopperAssets.assetManager);
        setScreen(new SplashScreen(PopperAssets.assetManager, new LoadingDoneCallback(this)));
    }


    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
    }


    public final void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.removeValue(listener, true);
    }


    @Override
    public final void setScreen(Screen screen) {
        Screen previousScreen = getScreen();
        super.setScreen(screen);
        // The outgoing screen is handed over through postRunnable, so the task runs on the next
        // frame, after the new screen has been shown.
        Gdx.app.postRunnable(new ScreenDisposeTask(this, previousScreen));
    }


    public final void addPermanentListener(LifecycleListener listener) {
        // Removing first, by identity, keeps a listener from being registered twice.
        removeLifecycleListener(listener);
        lifecycleListeners.add(listener);
    }


    @Override
    public final void pause() {
        Logger.log("App pause");
        super.pause();
        for (LifecycleListener listener : lifecycleListeners) {
            listener.pause();
        }
    }


    @Override
    public final void resume() {
        Logger.log("App resume");
        super.resume();
        previousScreen = getScreen();
        // Iterates a copy so a listener can remove itself during resume.
        for (LifecycleListener listener : lifecycleListeners.toArray(LifecycleListener.class)) {
            listener.resume();
        }
        // Calls the base setScreen directly so the screen saved in previousScreen is not posted to
        // a ScreenDisposeTask.
        super.setScreen(new SplashScreen(PopperAssets.assetManager, new ResumeCallback(this)));
    }


    @Override
    public final void dispose() {
        Logger.log("App dispose");
        super.dispose();
        for (LifecycleListener listener : lifecycleListeners) {
            listener.dispose();
        }
        try {
            PopperAssets.dispose();
            getScreen().dispose();
        } catch (Exception exception) {
            // failures while shutting down are ignored
        }
    }
}
