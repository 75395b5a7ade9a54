package com.galtara.popper.popups;

import com.badlogic.gdx.utils.a_2;

public final class PopupManager {
	public a_2<PopupBase> popups = new a_2<>();

	public static PopupManager instance;
	
	private PopupManager() {	}
	
	/**
	 * Creates the shared instance on the first call; later calls keep the existing one.
	 */
	public static void ensureInstance() {
		if (instance == null) {
			instance = new PopupManager();
		}
	}
}
