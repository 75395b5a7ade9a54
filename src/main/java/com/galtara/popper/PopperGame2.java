package com.galtara.popper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.d_2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.i;
import com.badlogic.gdx.l;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.a_2;
import com.galtara.popper.screens.SplashScreen;
import com.galtara.services.AdsConfig;
import com.galtara.services.Logger;

public final class PopperGame2 extends d_2 {
    public static PopperGame2 instance;
    public UiManager uiManager;
    private a_2<i> lifecycleListeners;
    l previousScreen;

    public PopperGame2() {
        uiManager = new UiManager();
        lifecycleListeners = new a_2<i>();
    }


    @Override
    public final void a() {
        Gdx.app.setLogLevel(!AdsConfig.isDebug()
                        ? Application.LOG_NONE
                        : Application.LOG_DEBUG
        );

        Logger.log("App create");
        instance = this;
        Gdx.input.setCatchBackKey(true);
        PopperAssets.load();
        Texture.setAssetManager(PopperAssets.assetManager);
        a(new SplashScreen(PopperAssets.assetManager, new LoadingDoneCallback(this)));
    }


    @Override
    public final void a(int width, int height) {
        super.a(width, height);
    }


    public final void removeLifecycleListener(i listener) {
        lifecycleListeners.c(listener, true);
    }


    @Override
    public final void a(l screen) {
        l previousScreen = f();
        super.a(screen);
        Gdx.app.postRunnable(new ScreenDisposeTask(this, previousScreen));
    }


    public final void addPermanentListener(i listener) {
        removeLifecycleListener(listener);
        lifecycleListeners.a(listener);
    }


    @Override
    public final void c() {
        Logger.log("App pause");
        super.c();
        for (i listener : lifecycleListeners) {
            listener.a();
        }
    }


    @Override
    public final void d() {
        Logger.log("App resume");
        super.d();
        previousScreen = f();
        for (i listener : lifecycleListeners.toArray(i.class)) {
            listener.b();
        }
        super.a(new SplashScreen(PopperAssets.assetManager, new ResumeCallback(this)));
    }


    @Override
    public final void e() {
        Logger.log("App dispose");
        super.e();
        for (i listener : lifecycleListeners) {
            listener.c();
        }
        try {
            PopperAssets.dispose();
            f().c();
        } catch (Exception exception) {
            // failures while shutting down are ignored
        }
    }
}
