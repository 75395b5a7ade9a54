package com.galtara.popper.popups;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.screens.ScreenMetrics;
import com.galtara.util.events.GameEvent;

/** A base class for features screen dialogs. */
abstract class PopupScreen extends AnimatedPopup {
	public final String popupType = "PredefinedSizePopup";
	public final float scale = 0.65f;
	private String imagePath;
	protected com.badlogic.gdx.scenes.scene2d.e content;
	
	protected abstract void populate(com.badlogic.gdx.scenes.scene2d.e contentGroup);
	
	private float regionWidth, regionHeight;
	
	public float getRegionWidth() {
		return regionWidth;
	}
	
	/**
	 * Subclass populate() runs inside this constructor, before the subclass's own instance fields
	 * are assigned.
	 */
	PopupScreen(PopperContext popperContext, String imagePath) {
		super(popperContext);
		this.imagePath = imagePath;
		
		//group for huge image
		com.badlogic.gdx.scenes.scene2d.e bg = new com.badlogic.gdx.scenes.scene2d.e();
		
		TextureAtlas.AtlasRegion region = PopperAssets.textures.atlas
				.findRegion(this.imagePath);
		com.badlogic.gdx.scenes.scene2d.ui.c bgImage = new com.badlogic.gdx.scenes.scene2d.ui.c(region);

		// Centres on screen from the image size: an 800 screen and a 600 image give 400 - 300 =
		// 100.
		bg.a(ScreenMetrics.width / 2.0F - bgImage.e() / 2, ScreenMetrics.height / 2.0F - bgImage.f() / 2);
		
		bg.b(bgImage);
		bg.c(ScreenMetrics.width / 2.0F, ScreenMetrics.height / 2.0F);
		
		content = bg;
		TextureRegion sprite = PopperAssets.textures.atlas
				.findRegion(this.imagePath);
		// Region size is kept so subclasses can lay out relative to the background width.
		regionWidth = sprite.getRegionWidth();
		regionHeight = sprite.getRegionHeight();

		populate(content);
	}

	@Override
	public void handleEvent(GameEvent event) {
		super.handleEvent(event);
		
		// Reset to 0 on every show so the grow action always starts from the same state; 0.65 is
		// its target.
		content.f(0);
		com.badlogic.gdx.scenes.scene2d.a.m grow = new com.badlogic.gdx.scenes.scene2d.a.m();
		grow.c(1);
		grow.setDuration(scale);
		grow.setInterpolation(Interpolation.swingOut);
		content.a(grow);
		b(content);
	}

	/** Hides a popup. */
	@Override
	public void hide() {
		// Must run before super.hide(), which clears the shown flag this check depends on.
		if (isShown()) {
			content.o_();
		}
		super.hide();
	}

	/** Closes the popup. */
	public void release() {
		hide();
	}

}
