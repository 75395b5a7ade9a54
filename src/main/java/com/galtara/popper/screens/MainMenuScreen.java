package com.galtara.popper.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galtara.popper.GameConfig;
import com.galtara.popper.GameState;
import com.galtara.popper.MenuEvents;
import com.galtara.popper.Music;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.PromoManager;
import com.galtara.popper.gui.ButtonFactory;

/**
 * Main menu screen
 */
public final class MainMenuScreen extends BaseScreen {
    private Image audioButton;
    static boolean freshStart = true;
    static boolean firstRun = true;

    Boolean soundOn;

    @Override
    public final void buildUi(Group guiStage) {
        guiStage.k();

        MenuEvents.onMainMenuShown();

        int newRun = (int) PromoManager.getMenuCounter();
        GameState.getInstance().setState(GameState.Screen.MAIN_MENU, 0, newRun);

        final String currentScreen = GameState.getInstance().screen.label;
        soundOn = false;

        if (PromoManager.getMenuCounter() == 0) {
            freshStart = true;
        }

        com.badlogic.gdx.graphics.g2d.p background = new com.badlogic.gdx.graphics.g2d.p((Texture) PopperAssets.assets.a("backgrounds/main-menu.png"));
        background.a(false, true);

        Image bg = new Image(background);
        bg.a(GameConfig.designWidth / 2f - bg.e() / 2f, GameConfig.designHeight / 2f - bg.f() / 2f);
        guiStage.b(bg);

        Image playBtn = ButtonFactory.createButton("main/play-btn", 113f, 400f);
        playBtn.a(new PlayListener(this));

        Image rateBtn = ButtonFactory.createButton("main/rate-btn", 20f, 570f);
        rateBtn.a(new RateListener(this));

        Image adsFreeBtn = ButtonFactory.createButton("main/adsfree-btn", 370f, 570f);
        adsFreeBtn.a(new AdsFreeListener(this));

        guiStage.b(adsFreeBtn);
        guiStage.b(rateBtn);
        guiStage.b(playBtn);

        Image shareBtn = ButtonFactory.createButton("social/share-btn", 10f, 10f);
        shareBtn.a(new MainShareListener(this));
        guiStage.b(shareBtn);

        // ================== audio ========================
        audioButton = new Image(new com.badlogic.gdx.scenes.scene2d.utils.l(PopperAssets.ui.atlas.a("main/audio-off-btn")));

        audioButton.a(400f, 10f);
        audioButton.a(new AudioToggleListener(this));

        setSoundOn(PromoManager.isSoundEnabled());
        Music.update();
        guiStage.b(audioButton);

        // =====================================================

        long visitedCount = PromoManager.getMenuCounter() + 1;

        PromoManager.getPreferences().putLong("MAINMENU_COUNTER", visitedCount);
        PromoManager.save();
        firstRun = false;
    }

    public final void setSoundOn(Boolean soundOn) {
        System.out.println("soundOn :" + soundOn);

        if (soundOn) {
            audioButton.a(new com.badlogic.gdx.scenes.scene2d.utils.l(PopperAssets.ui.atlas.a("main/audio-on-btn")));
            PromoManager.setSoundEnabled(true);
        } else {
            audioButton.a(new com.badlogic.gdx.scenes.scene2d.utils.l(PopperAssets.ui.atlas.a("main/audio-off-btn")));
            PromoManager.setSoundEnabled(false);
        }
    }

    @Override
    public final void goBack() {
        /* back opens the exit screen */
        PopperGame2.instance.registerLifecycleListener(new ExitScreen());
    }
}
