package com.galtara.popper.screens;

import com.galtara.popper.GameName;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.screens.game.GameScreenFactory;

final class PlayListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final MainMenuScreen mainScreen;

    PlayListener(MainMenuScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void b() {
        PopperGame2.instance.setScreen(GameScreenFactory.create(GameName.POPPER, 1));
    }
}
