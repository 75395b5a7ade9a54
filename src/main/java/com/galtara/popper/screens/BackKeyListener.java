package com.galtara.popper.screens;

import com.galtara.popper.Sounds;

final class BackKeyListener extends com.badlogic.gdx.scenes.scene2d.f {
    final BaseScreen BaseScreen;

    BackKeyListener(BaseScreen BaseScreen) {
        this.BaseScreen = BaseScreen;
    }

    @Override
    public final boolean d(int keycode) {
        // back key or backspace
        if (keycode == 4 || keycode == 67) {
            Sounds.playBack();
            BaseScreen.goBack();
        }

        return false;
    }
}
