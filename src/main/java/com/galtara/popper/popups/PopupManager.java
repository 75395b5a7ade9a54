/*
 * Lazily created holder of the popups currently registered as shown; call ensureInstance before
 * reading instance, which starts null.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.utils.Array;

public final class PopupManager {
	public Array<PopupBase> popups = new Array<>();

	public static PopupManager instance;
	
	private PopupManager() {	}
	
	public static void ensureInstance() {
		if (instance == null) {
			instance = new PopupManager();
		}
	}
}
