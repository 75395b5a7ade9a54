/*
 * Holds every shared asset in static fields. load() queues textures, the atlas, sounds and music
 * on a fresh AssetManager. finishLoading() blocks until they are in, so it must follow load(); it
 * then builds the skin, a dim overlay texture, the string bundle and the fonts. reload() can run
 * again later to rebuild the fonts, and dispose() frees the fonts, the overlay and every managed
 * asset.
 */
package com.galtara.popper;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;
import com.galtara.services.LocaleManager;

/**
 * The game's assets: the splash-time textures, the atlas of every region the screens look up,
 * its skin, the fonts of GameConfig's keys, the localized strings, sounds and music.
 */
public final class PopperAssets {
    public static final String ATLAS = "ui.atlas";

    /**
     * assets is the same manager under a second name; both are set together in load().
     */
    public static AssetManager assetManager;
    public static AssetManager assets;
    public static TextureAtlas atlas;
    /**
     * ui and textures point to one Atlases object over the single atlas.
     */
    public static Atlases ui;
    public static Atlases textures;
    public static Skin skin;
    public static Texture dimBackground;
    /**
     * Fonts in the order of reload()'s spec rows; getFont reaches the same fonts by key.
     */
    public static BitmapFont[] fonts;
    public static I18NBundle strings;
    /**
     * Owns the fonts that disposeFonts frees; refilled on each reload().
     */
    private static final Map<String, BitmapFont> fontsByKey = new HashMap<String, BitmapFont>();

    /** Holder of the atlas that a group of screens looks its regions up in. */
    public static final class Atlases {
        public final TextureAtlas atlas;

        Atlases(TextureAtlas atlas) {
            this.atlas = atlas;
        }
    }

    /** Queues every asset; the splash screen updates the manager until all are loaded. */
    public static void load() {
        assetManager = new AssetManager();
        assets = assetManager;
        // Background textures are managed assets, so dispose() frees them along with the manager.
        for (String path : BackgroundTextures.getTexturePaths()) {
            assetManager.load(path, Texture.class);
        }
        // Loaded flipped vertically, as the fonts are in reload(), so regions and text share one
        // orientation.
        assetManager.load(ATLAS, TextureAtlas.class, new TextureAtlasLoader.TextureAtlasParameter(true));
        // Sounds.play gets each sound from this manager, so a sound whose path is not in
        // Sounds.PATHS fails when played.
        for (String path : Sounds.PATHS) {
            assetManager.load(path, Sound.class);
        }
        assetManager.load(Music.PATH, com.badlogic.gdx.audio.Music.class);
    }

    /** Builds what the screens use from the loaded assets. */
    public static void finishLoading() {
        // Blocks until the whole queue is loaded, so none of the gets below finds an asset
        // missing.
        assetManager.finishLoading();
        atlas = assetManager.get(ATLAS);
        ui = new Atlases(atlas);
        textures = ui;
        // The skin's drawables are the atlas regions, looked up by region name.
        skin = new Skin(atlas);

        // A 1x1 black pixel at 60% alpha; stretched over an area, it dims whatever it is drawn on.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(0f, 0f, 0f, 0.6f);
        pixmap.fill();
        dimBackground = new Texture(pixmap);
        // The pixels are uploaded when the texture is made, so the pixmap is freed right after.
        pixmap.dispose();

        // Strings follow LocaleManager's locale at this point; reload() regenerates fonts but does
        // not rebuild this bundle.
        strings = I18NBundle.createBundle(Gdx.files.internal("localized/keys"), LocaleManager.currentLocale());
        reload();
        // Comes after finishLoading, when the background textures queued in load() are available.
        BackgroundTextures.loadSprites();
    }

    /** Generates the fonts again, for the current strings. */
    public static void reload() {
        // Each row is key, pixel size and colour. The size must be an int, since the cast to
        // Integer below fails on any other boxed type. Row order sets each font's index in fonts.
        Object[][] specs = {
                {GameConfig.targetReachedFontKey, GameConfig.targetReachedFontSize, GameConfig.targetReachedColor},
                {GameConfig.noMovesFontKey, GameConfig.noMovesFontSize, GameConfig.noMovesColor},
                {GameConfig.completedLevelFontKey, GameConfig.completedLevelFontSize, GameConfig.completedLevelColor},
                {GameConfig.currentLevelFontKey, GameConfig.currentLevelFontSize, GameConfig.currentLevelColor},
                {GameConfig.closedLevelFontKey, GameConfig.closedLevelFontSize, GameConfig.closedLevelColor},
                {GameConfig.upperLayerCurrentLevelKey, GameConfig.upperLayerCurrentLevelSize, GameConfig.upperLayerCurrentLevelColor},
                {GameConfig.upperLayerTargetScoreKey, GameConfig.upperLayerTargetScoreSize, GameConfig.upperLayerTargetScoreColor},
                {GameConfig.upperLayerCurrentScoreKey, GameConfig.upperLayerCurrentScoreSize, GameConfig.upperLayerCurrentScoreColor},
                {GameConfig.upperLayerCurrentScoreWonKey, GameConfig.upperLayerCurrentScoreWonSize, GameConfig.upperLayerCurrentScoreWonColor},
                {GameConfig.boostCountKey, GameConfig.boostCountSize, GameConfig.boostCountColor},
                {GameConfig.coinAmountKey, GameConfig.coinAmountSize, GameConfig.coinAmountColor},
                {GameConfig.boostBuyAmountKey, GameConfig.boostBuyAmountSize, GameConfig.boostBuyAmountColor},
                {GameConfig.moneyAsBoostBuyAmountKey, GameConfig.moneyAsBoostBuyAmountSize, GameConfig.moneyAsBoostBuyAmountColor},
                {GameConfig.boostBuyAmountXKey, GameConfig.boostBuyAmountXSize, GameConfig.boostBuyAmountXColor},
                {GameConfig.coinsBuyAmountKey, GameConfig.coinsBuyAmountSize, GameConfig.coinsBuyAmountColor},
                {GameConfig.moneyBuyAmountKey, GameConfig.moneyBuyAmountSize, GameConfig.moneyBuyAmountColor}};
        // The old fonts are freed before new ones replace them in the map.
        disposeFonts();
        // Only the first font file is used. The generator stays open because incremental fonts
        // render new glyphs from it as text needs them.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(GameConfig.fontFiles[0]));
        fonts = new BitmapFont[specs.length];
        for (int i = 0; i < specs.length; i++) {
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = (Integer) specs[i][1];
            parameter.color = (Color) specs[i][2];
            parameter.flip = true;
            // Glyphs are made when first drawn rather than up front, so text in any language can
            // appear without listing its characters.
            parameter.incremental = true;
            fonts[i] = generator.generateFont(parameter);
            // If two rows share a key, the map keeps the later row's font.
            fontsByKey.put((String) specs[i][0], fonts[i]);
        }
    }

    /**
     * Null for a key with no spec row in reload().
     */
    public static BitmapFont getFont(String key) {
        return fontsByKey.get(key);
    }

    private static void disposeFonts() {
        for (BitmapFont font : fontsByKey.values()) {
            font.dispose();
        }
        fontsByKey.clear();
    }

    /**
     * The manager's dispose frees the atlas, textures, sounds and music it loaded.
     */
    public static void dispose() {
        disposeFonts();
        dimBackground.dispose();
        assetManager.dispose();
    }
}
