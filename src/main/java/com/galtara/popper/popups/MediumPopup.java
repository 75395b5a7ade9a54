package com.galtara.popper.popups;

import com.galtara.popper.context.PopperContext;

/**
 * A base class for medium-size dialogs. 
 */
abstract class MediumPopup extends PopupScreen {
	
	public final String popupName = "MediumPopup";

	MediumPopup(PopperContext popperContext) {
		// Every medium popup uses this atlas region as its background.
		super(popperContext, "popups/medium-bg");
	}

}
