/*
 * Base for fixed-size feature dialogs: the constructor builds a content group holding a background
 * image from the texture atlas, centred on screen, records the region's size and lets the subclass
 * fill the group through populate. Each show runs the inherited dim fade and then grows the
 * content from zero with a swing-out ease; hide removes the content before the parent clears the
 * shown flag.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.screens.ScreenMetrics;
import com.galtara.util.events.GameEvent;

/** A base class for features screen dialogs. */
abstract class PopupScreen extends AnimatedPopup {
	public final String popupType = "PredefinedSizePopup";
	public final float growDuration = 0.65f;
	private String imagePath;
	protected Group content;
	
	protected abstract void populate(Group contentGroup);
	
	private float regionWidth, regionHeight;
	
	public float getRegionWidth() {
		return regionWidth;
	}
	
	PopupScreen(PopperContext popperContext, String imagePath) {
		super(popperContext);
		this.imagePath = imagePath;
		
		//group for huge image
		Group bg = new Group();
		
		TextureAtlas.AtlasRegion region = PopperAssets.textures.atlas
				.findRegion(this.imagePath);
		Image bgImage = new Image(region);

		bg.setPosition(ScreenMetrics.width / 2.0F - bgImage.getWidth() / 2, ScreenMetrics.height / 2.0F - bgImage.getHeight() / 2);
		
		bg.addActor(bgImage);
		bg.setOrigin(ScreenMetrics.width / 2.0F, ScreenMetrics.height / 2.0F);
		
		content = bg;
		TextureRegion sprite = PopperAssets.textures.atlas
				.findRegion(this.imagePath);
		// The region size is recorded before populate so subclasses can centre widgets against it.
		regionWidth = sprite.getRegionWidth();
		regionHeight = sprite.getRegionHeight();

		// Called from the constructor, so a subclass's populate runs before that subclass's own
		// field initializers and constructor body.
		populate(content);
	}

	@Override
	public void handleEvent(GameEvent event) {
		super.handleEvent(event);
		
		// Reset to 0 on every show so the grow action always starts from the same state; it grows to 1
		// in growDuration.
		content.setScale(0);
		ScaleToAction grow = new ScaleToAction();
		grow.setScale(1);
		grow.setDuration(growDuration);
		grow.setInterpolation(Interpolation.swingOut);
		content.addAction(grow);
		addActor(content);
	}

	/** Hides a popup. */
	@Override
	public void hide() {
		// Checked before super.hide, which resets the shown flag.
		if (isShown()) {
			content.remove();
		}
		super.hide();
	}

	/** Closes the popup. */
	public void release() {
		hide();
	}

}
