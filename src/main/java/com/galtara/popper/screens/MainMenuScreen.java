/*
 * Builds the main menu: a background, play, rate, ads-free and share buttons, and an audio toggle
 * whose image follows the stored sound setting. Each build reports the menu to MenuEvents and
 * GameState and bumps a persisted visit counter. Back opens the exit screen.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
    /**
     * Static, so its value outlives menu instances; it is set true here while the stored counter
     * is still 0.
     */
    static boolean freshStart = true;
    static boolean firstRun = true;

    Boolean soundOn;

    @Override
    public final void buildUi(Group guiStage) {
        guiStage.clearChildren();

        MenuEvents.onMainMenuShown();

        // Read before this visit is counted, so the first visit passes 0 to GameState.
        int newRun = (int) PromoManager.getMenuCounter();
        GameState.getInstance().setState(GameState.Screen.MAIN_MENU, 0, newRun);

        soundOn = false;

        if (PromoManager.getMenuCounter() == 0) {
            freshStart = true;
        }

        TextureRegion background = new TextureRegion((Texture) PopperAssets.assets.get("backgrounds/main-menu.png"));
        background.flip(false, true);

        Image bg = new Image(background);
        bg.setPosition(GameConfig.designWidth / 2f - bg.getWidth() / 2f, GameConfig.designHeight / 2f - bg.getHeight() / 2f);
        guiStage.addActor(bg);

        // Positions are in design units of the fitted group.
        Image playBtn = ButtonFactory.createButton("main/play-btn", 113f, 400f);
        playBtn.addListener(new PlayListener(this));

        Image rateBtn = ButtonFactory.createButton("main/rate-btn", 20f, 570f);
        rateBtn.addListener(new RateListener(this));

        Image adsFreeBtn = ButtonFactory.createButton("main/adsfree-btn", 370f, 570f);
        adsFreeBtn.addListener(new AdsFreeListener(this));

        guiStage.addActor(adsFreeBtn);
        guiStage.addActor(rateBtn);
        guiStage.addActor(playBtn);

        Image shareBtn = ButtonFactory.createButton("social/share-btn", 10f, 10f);
        shareBtn.addListener(new MainShareListener(this));
        guiStage.addActor(shareBtn);

        // ================== audio ========================
        audioButton = new Image(new TextureRegionDrawable(PopperAssets.ui.atlas.findRegion("main/audio-off-btn")));

        audioButton.setPosition(400f, 10f);
        audioButton.addListener(new AudioToggleListener(this));

        // The button starts with the off image; setSoundOn then picks the image from the stored
        // flag and writes the flag back, and Music.update applies it.
        setSoundOn(PromoManager.isSoundEnabled());
        Music.update();
        guiStage.addActor(audioButton);

        // =====================================================

        long visitedCount = PromoManager.getMenuCounter() + 1;

        // Grows by one per build: a stored 3 becomes 4 under "MAINMENU_COUNTER", and is then
        // saved.
        PromoManager.getPreferences().putLong("MAINMENU_COUNTER", visitedCount);
        PromoManager.save();
        firstRun = false;
    }

    /**
     * Needs audioButton, so it must run after buildUi has created it; it sets both the button
     * image and the stored sound flag.
     */
    public final void setSoundOn(Boolean soundOn) {
        System.out.println("soundOn :" + soundOn);

        if (soundOn) {
            audioButton.setDrawable(new TextureRegionDrawable(PopperAssets.ui.atlas.findRegion("main/audio-on-btn")));
            PromoManager.setSoundEnabled(true);
        } else {
            audioButton.setDrawable(new TextureRegionDrawable(PopperAssets.ui.atlas.findRegion("main/audio-off-btn")));
            PromoManager.setSoundEnabled(false);
        }
    }

    /**
     * A fresh ExitScreen is created on every back press.
     */
    @Override
    public final void goBack() {
        /* back opens the exit screen */
        PopperGame2.instance.setScreen(new ExitScreen());
    }
}
