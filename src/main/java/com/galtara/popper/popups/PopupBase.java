package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.galtara.popper.context.PopperContext;
import com.galtara.util.events.GameEvent;

/**
 * The base implementation of a popup - an intermediate abstraction layer.
 */
 public abstract class PopupBase extends Group {

	/**
	 * May be null; AnimatedPopup checks it before pausing or resuming.
	 */
	protected PopperContext context;

	public PopupBase(PopperContext c) {
		context = c;
	}

	/** Default call for showing the popup if no context is needed.
	 * Override for adding context. */
	public void show() {
		// Passes a null event, so every subclass must treat null as an unconditional show.
		handleEvent(null);
	}
	
	/** Tries to show the dialog in case of a particular event. */
	public abstract void handleEvent(GameEvent event);

	/** Hides a popup. */
	public abstract void hide();
}
