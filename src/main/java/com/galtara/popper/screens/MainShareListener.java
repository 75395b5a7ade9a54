package com.galtara.popper.screens;

import com.galtara.popper.SocialShare;

final class MainShareListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
	final MainMenuScreen mainScreen;

	MainShareListener(MainMenuScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public final void b() {
		SocialShare.share();
	}
}
