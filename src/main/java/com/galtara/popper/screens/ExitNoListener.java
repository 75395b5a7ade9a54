package com.galtara.popper.screens;

import com.galtara.popper.PopperGame2;

final class ExitNoListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ExitScreen exitScreen;

    ExitNoListener(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    @Override
    public final void b() {
        PopperGame2.instance.setScreen(new MainMenuScreen());
    }
}
