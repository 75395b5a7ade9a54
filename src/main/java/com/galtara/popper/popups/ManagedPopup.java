package com.galtara.popper.popups;

import com.galtara.popper.context.PopperContext;
import com.galtara.util.events.GameEvent;

/**
 * A popup that registers itself with the PopupManager while it is shown.
 */
abstract class ManagedPopup extends PopupBase {
	public ManagedPopup(PopperContext c) {
		super(c);
	}
	
	/** Registers the popup with the manager. */
	@Override
	public void handleEvent(GameEvent event) {
		// The manager is created lazily, so whichever popup is first shown or hidden creates the
		// shared instance.
		PopupManager.ensureInstance();
		PopupManager.instance.popups.add(this);
	}

	/** Unregisters the popup from the manager. */
	@Override
	public void hide() {
		PopupManager.ensureInstance();
		PopupManager.instance.popups.removeValue(this, true);
	}
	
}
