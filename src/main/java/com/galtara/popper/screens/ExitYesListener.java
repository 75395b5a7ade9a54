package com.galtara.popper.screens;

import com.badlogic.gdx.e_2;

final class ExitYesListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ExitScreen exitScreen;

    ExitYesListener(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    @Override
    public final void b() {
        e_2.a.d();
    }
}
