package com.galtara.popper.screens.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galtara.popper.GameState;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.hud.IngameTopBar;
import com.galtara.popper.popper.PopperGame;
import com.galtara.popper.screens.BaseScreen;
import com.galtara.popper.screens.MainMenuScreen;

/** The popper game's screen: the level's board under its top bar. */
public final class PopperScreen extends BaseScreen {
    final PopperGame game;

    PopperScreen(int level) {
        game = new PopperGame(level);
    }

    @Override
    public void buildUi(Group guiStage) {
        GameState.getInstance().setState(GameState.Screen.POPPER, game.level, 0);
        TextureRegion background = new TextureRegion(PopperAssets.assets.<Texture>get("backgrounds/ingame.png"));
        background.flip(false, true);
        guiStage.addActor(new Image(background));
        guiStage.addActor(new IngameTopBar(game));
    }

    @Override
    public void goBack() {
        PopperGame2.instance.a(new MainMenuScreen());
    }
}
