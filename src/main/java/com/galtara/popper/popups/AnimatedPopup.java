package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.context.PopperContext;
import com.galtara.util.events.GameEvent;

abstract class AnimatedPopup extends ManagedPopup {

	AnimatedPopup(PopperContext popperContext) {
		super(popperContext);

		com.badlogic.gdx.scenes.scene2d.ui.c dim = new com.badlogic.gdx.scenes.scene2d.ui.c(PopperAssets.dimBackground);
		// Minus one design size here and three design sizes below make the dim image reach one
		// design size past every edge; a 480 design width gives -480 to 960.
		dim.a(-GameConfig.designWidth, -GameConfig.designHeight);
		dim.b(GameConfig.designWidth * 3, GameConfig.designHeight * 3);
		// Touchable, so taps on the dimmed area land on it and not on the game underneath.
		dim.setTouchable(Touchable.enabled);

		com.badlogic.gdx.scenes.scene2d.e dimmedGroup = new com.badlogic.gdx.scenes.scene2d.e();
		dimmedGroup.b(dim);

		overlay = dimmedGroup;
	}

	protected com.badlogic.gdx.scenes.scene2d.e overlay;
	public final float fadeDuration = 0.5f;
	protected boolean shown = false;
	
	public void handleEvent(GameEvent event) {
		super.handleEvent(event);

		// Set before pausing so that hide() knows a resume is owed.
		shown = true;
		if (context != null) {
			context.pause();
		}

		// The first action lasts 0 seconds and the second lasts fadeDuration (0.5), taking the
		// overlay from 0 to 1.
		com.badlogic.gdx.scenes.scene2d.a.c from = new com.badlogic.gdx.scenes.scene2d.a.c();
		from.setAlpha(0.0f);
		from.setDuration(0.0f);
		com.badlogic.gdx.scenes.scene2d.a.c fade = new com.badlogic.gdx.scenes.scene2d.a.c();
		fade.setAlpha(1.0f);
		fade.setDuration(fadeDuration);

		com.badlogic.gdx.scenes.scene2d.a.n action = new com.badlogic.gdx.scenes.scene2d.a.n(from, fade);
		overlay.a(action);
		b(overlay);
	}
	
	public void hide() {
		super.hide();
		
		// Guards against a second hide() resuming the context twice.
		if (shown) {
			shown = false;
			if (context != null) {
				context.resume();
			}
			overlay.o_();
		}
	}

	public boolean isShown() {
		return shown;
	}

}
