/*
 * Shows a popup by registering it with the popup manager, pausing the game context and fading in a
 * full-screen dim overlay. hide undoes those steps only when the shown flag records a show, so a
 * second hide in a row never resumes the context again.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.context.PopperContext;
import com.galtara.util.events.GameEvent;

abstract class AnimatedPopup extends ManagedPopup {

	AnimatedPopup(PopperContext popperContext) {
		super(popperContext);

		Image dim = new Image(PopperAssets.dimBackground);
		// Offset by one design size and three times as large, the dim leaves a full design-size
		// margin on every side, and being touchable it absorbs taps aimed at actors beneath.
		dim.setPosition(-GameConfig.designWidth, -GameConfig.designHeight);
		dim.setSize(GameConfig.designWidth * 3, GameConfig.designHeight * 3);
		dim.setTouchable(Touchable.enabled);

		Group dimmedGroup = new Group();
		dimmedGroup.addActor(dim);

		overlay = dimmedGroup;
	}

	protected Group overlay;
	public final float fadeDuration = 0.5f;
	protected boolean shown = false;
	
	public void handleEvent(GameEvent event) {
		super.handleEvent(event);

		shown = true;
		if (context != null) {
			context.pause();
		}

		AlphaAction from = new AlphaAction();
		from.setAlpha(0.0f);
		// The zero-duration step snaps alpha to 0, so every show fades in from transparent.
		from.setDuration(0.0f);
		AlphaAction fade = new AlphaAction();
		fade.setAlpha(1.0f);
		fade.setDuration(fadeDuration);

		SequenceAction action = new SequenceAction(from, fade);
		overlay.addAction(action);
		addActor(overlay);
	}
	
	public void hide() {
		super.hide();
		
		if (shown) {
			shown = false;
			if (context != null) {
				context.resume();
			}
			overlay.remove();
		}
	}

	public boolean isShown() {
		return shown;
	}

}
