/*
 * Starts a social share when the main menu share button is clicked; unlike the exit screen
 * version, it records no analytics.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.popper.SocialShare;

final class MainShareListener extends ClickListener {
	final MainMenuScreen mainScreen;

	MainShareListener(MainMenuScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SocialShare.share();
	}
}
