/*
 * When the play button is clicked, replaces the current screen with a POPPER game screen made by
 * GameScreenFactory, passing 1 as its second argument.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.popper.GameName;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.screens.game.GameScreenFactory;

final class PlayListener extends ClickListener {
    final MainMenuScreen mainScreen;

    PlayListener(MainMenuScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        PopperGame2.instance.setScreen(GameScreenFactory.create(GameName.POPPER, 1));
    }
}
