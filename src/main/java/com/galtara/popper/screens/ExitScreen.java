/*
 * Builds the exit confirmation screen: a background, yes and no buttons, and optionally a share
 * button and a cross-promotion panel, each wired to its own listener. When the exit screen is
 * disabled in GameConfig, the app is asked to exit straight away instead. Back presses are ignored
 * on this screen.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.galtara.popper.BackgroundTextures;
import com.galtara.popper.GameConfig;
import com.galtara.popper.GameState;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.gui.ButtonFactory;
import com.galtara.services.PromoConfigParser;

public final class ExitScreen extends BaseScreen {
    @Override
    public final void goBack() {
        // back does nothing on the exit screen
    }

    @Override
    public final void buildUi(Group guiStage) {
        if (GameConfig.exitScreenEnabled) {
            GameState.getInstance().setState(GameState.Screen.OTHER, 0, 0);

            boolean result = BackgroundTextures.drawBackground(guiStage, BackgroundTextures.Texture.EXIT);
            // A false result from drawBackground leads to the exit texture and label being loaded
            // from the assets instead.
            if (!result) {
                TextureRegion background = new TextureRegion((Texture) PopperAssets.assets.get("backgrounds/exit.png"));
                // Flipped vertically because the stage camera is y-down.
                background.flip(false, true);

                Image bg = new Image(background);
                // Centred in design space. For example, a 480-wide design and a 400-wide image
                // give x = 240 - 200 = 40.
                bg.setPosition(GameConfig.designWidth / 2f - bg.getWidth() / 2f, GameConfig.designHeight / 2f
                        - bg.getHeight() / 2f);

                guiStage.addActor(bg);

                TextureRegionDrawable label = new TextureRegionDrawable(PopperAssets.ui.atlas.findRegion("exit/exit-lbl"));
                Image lblActor = new Image(label);
                lblActor.setPosition(GameConfig.designWidth / 2f - lblActor.getWidth() / 2f, GameConfig.exitLabelY);

                guiStage.addActor(lblActor);
            }

            Image yesBtn = ButtonFactory.createButton("exit/yes-btn",
                    GameConfig.exitYesButtonX,
                    GameConfig.exitYesButtonY);
            yesBtn.addListener(new ExitYesListener(this));

            Image noBtn = ButtonFactory.createButton("exit/no-btn",
                    GameConfig.exitNoButtonX,
                    GameConfig.exitNoButtonY);
            noBtn.addListener(new ExitNoListener(this));

            if (GameConfig.exitShareEnabled) {
                Image shareBtn = ButtonFactory.createButton("social/share-btn",
                        GameConfig.shareButtonX,
                        GameConfig.shareButtonY);

                shareBtn.addListener(new ExitShareListener(this));

                guiStage.addActor(shareBtn);
            }

            // promoStage is added even when getConfig returns null, leaving an empty group.
            if (GameConfig.exitPromoEnabled) {
                Group promoStage = new Group();

                PromoConfigParser.PromoConfigData promoInfo = PromoConfigParser.getConfig();

                if (promoInfo != null) {
                    final PromoConfigParser.PromoConfigData.Promo promo = promoInfo.getPromo();
                    Image promoPanel = promo.image;
                    // Scaled in place: a 200 by 100 panel with exitPromoScale 0.5 becomes 100 by
                    // 50, and its x is viewWidth / 2 - 50.
                    promoPanel.setSize(promoPanel.getWidth() * GameConfig.exitPromoScale,
                            promoPanel.getHeight() * GameConfig.exitPromoScale);
                    promoPanel.setPosition(ScreenMetrics.viewWidth
                            / 2f - promoPanel.getWidth() / 2f, GameConfig.exitPromoY);
                    promoPanel.addListener(new CrossPromoListener(this, promo, promoInfo));

                    ButtonFactory.setupButton(promoPanel);
                    promoStage.addActor(promoPanel);
                }

                guiStage.addActor(promoStage);
            }

            // Yes and no are added last, so they draw above the share button and promo group and
            // receive touches first where these overlap.
            guiStage.addActor(yesBtn);
            guiStage.addActor(noBtn);
        } else {
            // With the exit screen disabled, the exit request is made and the main menu background
            // is still drawn into the group.
            Gdx.app.exit();

            BackgroundTextures.drawBackground(guiStage, BackgroundTextures.Texture.MAIN_MENU);
        }
    }
}
