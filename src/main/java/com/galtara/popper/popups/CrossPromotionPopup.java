/*
 * Shows a cross-promotion interstitial at most once until a reset: a static map records which
 * promo keys count as shown, and a lifecycle listener added by each instance clears every entry
 * and resumes the context. handleEvent skips when its key is marked, when the stored suppression
 * flag is set, or when the free_ads preference is set. Otherwise it builds a dimmed dialog around
 * the promo image, pauses the context through the visibility listener and schedules a reveal task.
 * Showing any promo marks every key, so other instances stay quiet until the listener fires.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.PopperGame2;
import com.galtara.popper.PromoManager;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.gui.ButtonFactory;
import com.galtara.popper.gui.PromoCloseListener;
import com.galtara.popper.gui.PromoDialog;
import com.galtara.popper.gui.PromoEventListener;
import com.galtara.popper.gui.PromoRevealTask;
import com.galtara.popper.screens.GameEventListener;
import com.galtara.popper.screens.ScreenMetrics;
import com.galtara.services.Analytics;
import com.galtara.services.PromoConfigParser;
import com.galtara.util.events.GameEvent;

import java.util.HashMap;
import java.util.Map;

/** Interstitial cross-promotion. */
public final class CrossPromotionPopup extends PopupBase {

	/**
	 * Shared by all instances; a true value means that key must not be shown again until the
	 * lifecycle listener resets it.
	 */
	static Map<String, Boolean> shownPromos = new HashMap<String, Boolean>();

	private String promoKey;
	private Group promoGroup;
	boolean promoVisible = false;
	/** Check the promo manager to see if the dialog should be hidden for this type of dialog. */
	boolean suppressed;

	public CrossPromotionPopup(final PopperContext popperContext, String promoKey) {
		super(popperContext);
		this.promoKey = promoKey;

		// A new key inherits true if any existing key is already true, so a popup created after
		// another was shown starts blocked; an existing key keeps its value.
		boolean shownBefore = false;
		for (String key: shownPromos.keySet()) {
			shownBefore = shownPromos.get(key) ? true : shownBefore;
		}
		if (!shownPromos.containsKey(promoKey)) {
			shownPromos.put(promoKey, shownBefore);
		}
		GameEventListener lifecycleListener = new GameEventListener() {
			@Override
			public void onEvent() {
				for (String key: shownPromos.keySet()) {
					shownPromos.put(key, false);
				}
				context.resume();
				suppressed = false;
				PopperGame2.instance.removeLifecycleListener(this);
			}
		};
		PopperGame2.instance.addPermanentListener(lifecycleListener);

		// Reads the stored flag with a default of true, then stores false, so the first popup
		// built with no stored value is suppressed and later ones are not.
		suppressed = PromoManager.preferences().getBoolean("CrossPromotionPopup", true);

		PromoManager.preferences().putBoolean("CrossPromotionPopup", false);
		PromoManager.save();
	}

	@Override
	public void handleEvent(GameEvent event) {
		// The map lookup unboxes directly, which relies on the constructor's entry for promoKey;
		// skipping still marks the key shown.
		if (shownPromos.get(promoKey) || suppressed || PromoManager.preferences().getBoolean("free_ads", false)) {
			shownPromos.put(promoKey, true);
			return;
		}
		final PromoDialog.Listener listener = new PromoDialog.Listener() {
			@Override
			public void onVisibilityChanged(boolean hasDialog) {
				promoVisible = hasDialog;

				if (hasDialog) {
					context.pause();
				} else {
					context.resume();
				}
			}
		};
		// Stays null when no promo config matches the key; then nothing is added, yet the key is
		// still marked shown below.
		Group dialog = null;
		
		PromoConfigParser.PromoConfigData promo = PromoConfigParser.findPromo(promoKey);
		if (promo != null) {
			final PromoConfigParser.PromoConfigData.PromoGraphics gfx = promo.getGraphics();
			// Reporting visibility first pauses the context and sets promoVisible before the
			// dialog is built.
			listener.onVisibilityChanged(true);

			Analytics.logEvent("CrossPromotionShow", promo.name);
		    Analytics.trackEvent("CrossPromotion", // Category
			        "Show", // Action
			        promo.name, // Label
			        1L); // Value

			Image dimImage = new Image(
					PopperAssets.dimBackground);
			dimImage.setPosition(-GameConfig.designWidth,
					-GameConfig.designHeight);
			dimImage.setSize(GameConfig.designWidth * 3,
					GameConfig.designHeight * 3);
			dimImage.setTouchable(Touchable.enabled);

			final Image promoImage = gfx.image;

			// shrink the promo image if it doesn't fit the screen width
			float scale = 1;
			// Shrinks to leave a promoMargin margin per side: screen 480, margin 20 and image 500
			// give 440/500 = 0.88.
			if (promoImage.getWidth() >= ScreenMetrics.width - GameConfig.promoMargin * 2) {
				scale = (ScreenMetrics.width - GameConfig.promoMargin * 2)
						/ promoImage.getWidth();
			}
			promoImage.setSize(promoImage.getWidth() * scale,
					scale * promoImage.getHeight());
			// Centres the image horizontally and puts its centre at one third of the screen
			// height.
			promoImage.setPosition(ScreenMetrics.width / 2.0F - promoImage.getWidth()
					/ 2, ScreenMetrics.height / 3.0F
					- promoImage.getHeight() / 2);

			dialog = new Group();
			Group promoContent = new Group();
			dialog.setTouchable(Touchable.enabled);

			final Image closeButton = ButtonFactory.createButton("x-btn",
					promoImage.getX(), promoImage.getY());
			// Offset by a third of its own size, the close button overlaps the image corner by two
			// thirds.
			closeButton.setPosition(promoImage.getX()
					- closeButton.getWidth() / 3, promoImage.getY()
					- closeButton.getHeight() / 3);
			closeButton.addListener(new PromoCloseListener(dialog,
					listener));
			
			promoContent.setTouchable(Touchable.childrenOnly);

			promoContent.addActor(promoImage);
			promoContent.addActor(closeButton);
			
			promoContent.setSize(ScreenMetrics.width, ScreenMetrics.height);
			promoContent.setOrigin(promoImage.getWidth() / 2,
					promoImage.getHeight() / 2);
			// Starts at zero scale; scaleTo without a duration brings it to full size on the first
			// act.
			promoContent.setScale(0, 0);
			
			promoContent.addAction(Actions.scaleTo(1, 1));

			dialog.addActor(dimImage);
			dialog.addActor(promoContent);
			dialog.setBounds(0, 0, ScreenMetrics.width, ScreenMetrics.height);
			
			Timer timer = new Timer();
			timer.scheduleTask(new PromoRevealTask(dialog, listener, promoImage, gfx, promo),
					0.3F);

			PromoEventListener resumeListener = new PromoEventListener(dialog, listener);
			PopperGame2.instance.addPermanentListener(resumeListener);
		}
		promoGroup = dialog;
		
		
		if (promoGroup != null) {
			addActor(promoGroup);
			// A visible promo marks every key, blocking all other promo popups until the lifecycle
			// reset.
			for (String key: shownPromos.keySet()) {
				shownPromos.put(key, true);
			}
		}
		
		shownPromos.put(promoKey, true);
	}

	@Override
	public void hide() {
		// Acts only while a dialog is reported visible, so calling hide before a show, or twice,
		// does nothing.
		if (promoVisible) {
			promoGroup.remove();
			context.resume();
			promoVisible = false;
		}
	}

}
