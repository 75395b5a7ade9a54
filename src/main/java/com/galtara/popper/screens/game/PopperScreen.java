/*
 * Shows one popper level. buildUi lays out the background, a tappable board, the top bar, the
 * hammer and undo buttons with their count labels, and four popups; it then registers the top bar
 * and this screen as game listeners and starts the level. Taps on the board become grid
 * coordinates for the game's tap. Each event that isn't a level event redraws every bubble from
 * the game's grid and records the screen and level in GameState. A level event goes only to the
 * rate and promotion popups. The counts are refreshed from the game on every frame in render.
 */
package com.galtara.popper.screens.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.galtara.popper.GameConfig;
import com.galtara.popper.GameState;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.gui.ButtonFactory;
import com.galtara.popper.hud.IngameTopBar;
import com.galtara.popper.popper.PopperGame;
import com.galtara.popper.popups.CrossPromotionPopup;
import com.galtara.popper.popups.HammerPopup;
import com.galtara.popper.popups.RatePopup;
import com.galtara.popper.popups.UndoPopup;
import com.galtara.popper.screens.BaseScreen;
import com.galtara.popper.screens.MainMenuScreen;
import com.galtara.util.events.GameEventListener;
import com.galtara.util.events.LevelEvent;

/**
 * The popper game's screen: the level's grid of bubbles under its top bar, the hammer and undo
 * buttons with their counts, and the popups that the game opens.
 */
public final class PopperScreen extends BaseScreen implements GameEventListener {
    /**
     * A grid value picks its colour from here by index, so drawn values must lie in 0..5.
     */
    static final Color[] COLOURS = {GameConfig.redColor, GameConfig.greenColor, GameConfig.blueColor,
            GameConfig.tealColor, GameConfig.purpleColor, GameConfig.yellowColor};
    /**
     * Side of one square cell, chosen so that the grid's columns fill the board's width exactly.
     */
    static final float CELL = GameConfig.boardWidth / GameConfig.columnCount;
    final PopperGame game;
    final Group board = new Group();
    Label hammerCount;
    Label undoCount;
    HammerPopup hammerPopup;
    UndoPopup undoPopup;
    RatePopup ratePopup;
    CrossPromotionPopup promotionPopup;

    PopperScreen(int level) {
        game = new PopperGame(level);
    }

    @Override
    public void buildUi(Group guiStage) {
        // The texture is flipped vertically before it is drawn, the same way the promotion images
        // are.
        TextureRegion background = new TextureRegion(PopperAssets.assets.<Texture>get("backgrounds/ingame.png"));
        background.flip(false, true);
        guiStage.addActor(new Image(background));

        // The grid's bottom row sits on the board slot; the buttons go below it.
        board.setBounds((GameConfig.designWidth - GameConfig.boardWidth) / 2,
                GameConfig.boardSlotHeight - CELL * GameConfig.rowCount, GameConfig.boardWidth,
                CELL * GameConfig.rowCount);
        board.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Local tap coordinates are divided by the cell size and truncated, so with a
                // 60-wide cell a tap at x 130 hits column 2.
                game.tap((int) (x / CELL), (int) (y / CELL));
            }
        });
        guiStage.addActor(board);
        IngameTopBar topBar = new IngameTopBar(game);
        guiStage.addActor(topBar);

        hammerPopup = new HammerPopup(game);
        undoPopup = new UndoPopup(game);
        hammerCount = addButton(guiStage, "ingame/hammer-btn", GameConfig.hudPadding, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // When armHammer answers false, the hammer popup opens instead.
                if (!game.armHammer()) {
                    hammerPopup.show();
                }
            }
        });
        // The buttons are 80 wide: the undo button keeps the hammer's margin on the right.
        undoCount = addButton(guiStage, "ingame/undo-btn",
                GameConfig.designWidth - GameConfig.hudPadding - 80, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Likewise, a refused undo opens the undo popup.
                if (!game.undo()) {
                    undoPopup.show();
                }
            }
        });

        ratePopup = new RatePopup(game);
        promotionPopup = new CrossPromotionPopup(game, "level");
        // The popups are added last, so they draw above the board and the buttons.
        guiStage.addActor(hammerPopup);
        guiStage.addActor(undoPopup);
        guiStage.addActor(ratePopup);
        guiStage.addActor(promotionPopup);

        // The listeners go on before start, so whatever the game reports from its first call
        // reaches the top bar and this screen, whose popups and board already exist.
        game.listeners.add(topBar);
        game.listeners.add(this);
        game.start(game.level);
    }

    private Label addButton(Group guiStage, String region, float x, ClickListener listener) {
        // The button and its count label share x and width. The label sits at the button's y plus
        // its height, with its own preferred height, and stays empty until render fills it.
        Image button = ButtonFactory.createButton(region, x, GameConfig.hudBottomY);
        button.addListener(listener);
        guiStage.addActor(button);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = PopperAssets.getFont(GameConfig.boostCountKey);
        Label count = new Label("", style);
        count.setAlignment(Align.center);
        count.setBounds(x, button.getY() + button.getHeight(), button.getWidth(), count.getPrefHeight());
        guiStage.addActor(count);
        return count;
    }

    /** Draws the grid again and hands a finished level to the rate and promotion popups. */
    @Override
    public void onEvent(Object event) {
        // A finished level goes to the popups only and leaves the board as it was drawn.
        if (event instanceof LevelEvent) {
            ratePopup.handleEvent((LevelEvent) event);
            promotionPopup.handleEvent((LevelEvent) event);
            return;
        }
        // Any other event records this screen and level in GameState, with 0 as the third value.
        GameState.getInstance().setState(GameState.Screen.POPPER, game.level, 0);
        // The board is rebuilt from scratch on each event: the old bubbles are dropped and one
        // image is made for each filled cell.
        board.clearChildren();
        for (int column = 0; column < game.grid.length; column++) {
            for (int row = 0; row < game.grid[column].length; row++) {
                // Negative cells are empty and draw nothing.
                if (game.grid[column][row] >= 0) {
                    Image bubble = new Image(PopperAssets.skin.getRegion("circle"));
                    bubble.setBounds(column * CELL, row * CELL, CELL, CELL);
                    bubble.setColor(COLOURS[game.grid[column][row]]);
                    board.addActor(bubble);
                }
            }
        }
    }

    @Override
    public void render(float delta) {
        // The counts are read from the game on every frame before drawing, so they follow any
        // change without an event.
        hammerCount.setText(String.valueOf(game.getHammers()));
        undoCount.setText(String.valueOf(game.getUndos()));
        super.render(delta);
    }

    @Override
    public void goBack() {
        PopperGame2.instance.setScreen(new MainMenuScreen());
    }
}
