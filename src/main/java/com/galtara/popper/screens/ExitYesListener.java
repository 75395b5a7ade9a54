package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;

final class ExitYesListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ExitScreen exitScreen;

    ExitYesListener(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    @Override
    public final void b() {
        Gdx.app.exit();
    }
}
