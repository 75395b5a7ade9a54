/*
 * Keeps one background Image per Texture constant, built from the shared asset manager and added
 * to a scene2d Group on request. loadSprites must run before drawBackground, which looks up the
 * sprites array by enum ordinal. Only constants whose preload flag is set get an Image or can be
 * drawn.
 */
package com.galtara.popper;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galtara.popper.screens.ScreenMetrics;

public final class BackgroundTextures {
	private static int textureCount = Texture.values().length;
	private static Image[] sprites;


	/**
	 * Returns false without touching the group when the texture is not preloaded. A sprite
	 * narrower than the screen is stretched to full screen size, then centred horizontally with
	 * its y kept; e.g. an 800-wide sprite on a 720-wide screen sits at x = 360 - 400 = -40.
	 */
	public static boolean drawBackground(com.badlogic.gdx.scenes.scene2d.Group stage, Texture texture) {
		if (!texture.preload) {
			return false;
		}

		Image sprite = sprites[texture.ordinal()];
		if (sprite.getWidth() < ScreenMetrics.width) {
			sprite.setSize(ScreenMetrics.width, ScreenMetrics.height);
		}

		sprite.setPosition(ScreenMetrics.width / 2.0f - sprite.getWidth() / 2.0f, sprite.getY());
		stage.addActor(sprites[texture.ordinal()]);
		return true;
	}


	public static String[] getTexturePaths() {
		return new String[]{"circular-map.png", "backgrounds/ingame.png", "backgrounds/main-menu.png",
				"backgrounds/exit.png"};
	}


	/**
	 * Replaces the array on each call, and slots for textures without preload stay null. Each
	 * preloaded path must already be loaded, since AssetManager.get throws otherwise.
	 */
	public static void loadSprites() {
		sprites = new Image[textureCount];

		for (int i = 0; i < textureCount; i++) {
			if (BackgroundTextures.Texture.values()[i].preload) {
				TextureRegion region = new TextureRegion(
						(com.badlogic.gdx.graphics.Texture) PopperAssets.assetManager.get(BackgroundTextures.Texture.values()[i].assetPath));
				region.flip(false, true);
				sprites[i] = new Image(region);
			}
		}
	}

	public enum Texture {
		EXIT("backgrounds/exit.png"),
		GAME_COMPLETED("backgrounds/game-completed.jpg"),
		GAME_OVER("backgrounds/game-over.jpg"),
		GAME_WIN("backgrounds/game-win.jpg"),
		INGAME("backgrounds/ingame.png"),
		LEVELS_MENU("backgrounds/levels-menu.jpg"),
		MAIN_MENU("backgrounds/main-menu.jpg"),
		NEW_GAME("backgrounds/new-game.jpg"),
		RATE_US("backgrounds/rate-us.jpg");

		String assetPath;
		private boolean preload;

		Texture(String assetPath) {
			this.assetPath = assetPath;
			preload = false;
		}
	}
}
