/*
 * Builds the rating dialog inside the medium popup. When rate text is enabled it picks a localized
 * title image by language, falls back to three localized labels when the atlas lacks that image,
 * and adds an optional stars image; the three buttons are added either way. Rate opens the store
 * page and records RATED, never records NEVER_RATE_REQUEST, later only hides, and each reports an
 * analytics event. handleEvent decides whether an incoming event may show the popup.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.I18NBundle;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.PromoManager;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.gui.ButtonFactory;
import com.galtara.services.AdsConfig;
import com.galtara.services.Analytics;
import com.galtara.services.LocaleManager;
import com.galtara.services.Logger;
import com.galtara.util.events.GameEvent;
import com.galtara.util.events.LevelEvent;

import java.util.Locale;

/**
 * Rate request shown after every rateLevelInterval-th level until the request is done; a null event shows
 * it unconditionally.
 */
public final class RatePopup extends MediumPopup {
	public RatePopup(PopperContext popperContext) {
		super(popperContext);
	}

	/** Updates the GUI, replacing all widgets. */
	@SuppressWarnings("deprecation")
	final protected void populate(final Group container) {

		// All widgets live in this one group so the locale-cycling branch can remove them together
		// before repopulating.
		final Group rateGroup = new Group();

		// Without the rate text, only the three buttons are added.
		if (GameConfig.rateTextEnabled) {
			// A locale such as pt_BR becomes pt; a bare language such as fr stays unchanged.
			String lang = LocaleManager.currentLocale().toString();
			lang = lang.split("_")[0];
			String rateKey;
			if (lang.equals("ru")) {
				rateKey = "rate/text/russian";
			} else if (lang.equals("es")) {
				rateKey = "rate/text/spanish";
			} else if (lang.equals("de")) {
				rateKey = "rate/text/german";
			} else if (lang.equals("pt")) {
				rateKey = "rate/text/portuguese";
			} else if (lang.equals("fr")) {
				rateKey = "rate/text/french";
			} else if (lang.equals("it")) {
				rateKey = "rate/text/italian";
			} else if (lang.equals("tr")) {
				rateKey = "rate/text/turkish";
			} else if (lang.equals("ar")) {
				rateKey = "rate/text/arabic";
			} else if (lang.equals("th")) {
				rateKey = "rate/text/thai";
			} else if (lang.equals("bg")) {
				rateKey = "rate/text/bulgarian";
			} else if (lang.equals("hr")) {
				rateKey = "rate/text/croatian";
			} else if (lang.equals("cs")) {
				rateKey = "rate/text/czech";
			} else if (lang.equals("nl")) {
				rateKey = "rate/text/dutch";
			} else if (lang.equals("el")) {
				rateKey = "rate/text/greek";
			} else if (lang.equals("ja")) {
				rateKey = "rate/text/japanese";
			} else if (lang.equals("hi")) {
				rateKey = "rate/text/hindi";
			} else if (lang.equals("hu")) {
				rateKey = "rate/text/hungarian";
			} else if (lang.equals("ko")) {
				rateKey = "rate/text/korean";
			} else if (lang.equals("pl")) {
				rateKey = "rate/text/polish";
			} else if (lang.equals("zh")) {
				// Every zh locale, whatever its region, gets the simplified image key.
				rateKey = "rate/text/chinese-s";
			} else if (lang.equals("ro")) {
				rateKey = "rate/text/romanian";
			} else if (lang.equals("sr")) {
				rateKey = "rate/text/serbian";
			} else if (lang.equals("sv")) {
				rateKey = "rate/text/swedish";
			} else if (lang.equals("vi")) {
				rateKey = "rate/text/vietnamese";
			} else {
				// Any language not listed above falls back to the English key.
				rateKey = "rate/text/english";
			}
			
			boolean hasTitleImage = false;
			// findRegion returns null when the atlas has no region by that name, which routes to
			// the text labels below.
			TextureAtlas.AtlasRegion image = PopperAssets.textures.atlas.findRegion(rateKey);
			if (image != null) {
				Image titleImage = new Image(
						new TextureRegionDrawable(image));
				// Centred on the background region's width rather than the screen's, because the
				// group sits inside the content group.
				titleImage.setPosition(super.getRegionWidth() / 2.0F - titleImage.getWidth() / 2,
						GameConfig.rateTitleY);
				rateGroup.addActor(titleImage);
				hasTitleImage = true;
			}
			
			if (!hasTitleImage) {
				String wellDone, rateRequestLine1, rateRequestLine2;
				int wellDoneY0Add = 0, rateRequestLine1Y0Add = 0, rateRequestLine2Y0Add = 0;
				// Missing strings fall back to English defaults with no offsets; on desktop debug
				// builds the failure is rethrown so it is seen.
				try {
					wellDone = PopperAssets.strings.get("wellDone");
					rateRequestLine1 = PopperAssets.strings.get("rateRequestLine1");
					rateRequestLine2 = PopperAssets.strings.get("rateRequestLine2");
					// Offsets are parsed in order; a non-numeric value throws into the catch,
					// where offsets parsed before it keep their values while all three texts
					// revert to the English defaults.
					wellDoneY0Add = Integer.parseInt(PopperAssets.strings.get("wellDoneY0Add"));
					rateRequestLine1Y0Add = Integer.parseInt(PopperAssets.strings.get("rateRequestLine1Y0Add"));
					rateRequestLine2Y0Add = Integer.parseInt(PopperAssets.strings.get("rateRequestLine2Y0Add"));
				} catch (final Exception ex) {
					wellDone = "Well Done!";
					rateRequestLine1 = "Like the game?";
					rateRequestLine2 = "Please rate it";
					Logger.logMessage("failed reading localized strings, putting default strings");
					Logger.logException(ex);
					// Only a desktop debug build rethrows, aborting construction; elsewhere the
					// defaults are used.
					if (Gdx.app.getType() == Application.ApplicationType.Desktop && AdsConfig.isDebug()) {
						throw new RuntimeException("failed reading localized strings", ex);
					}
				}
				
				float boxWidth = super.getRegionWidth();
				// Needs at least three fonts; each line uses its own font, colour and base Y plus
				// its localized offset, centred on boxWidth.
				Label.LabelStyle wellDoneStyle = new Label.LabelStyle(
						PopperAssets.fonts[0],
						GameConfig.rateWellDoneColor);
				Label wellDoneMessage = new Label(wellDone, wellDoneStyle);
				wellDoneMessage
						.setPosition(boxWidth / 2 - wellDoneMessage.getWidth() / 2,
								GameConfig.rateWellDoneY + wellDoneY0Add);

				Label.LabelStyle rateRequestMessage1Style = new Label.LabelStyle(
						PopperAssets.fonts[1],
						GameConfig.rateLine1Color);
				Label rateRequestMessage1 = new Label(rateRequestLine1, rateRequestMessage1Style);
				rateRequestMessage1
						.setPosition(boxWidth / 2 - rateRequestMessage1.getWidth() / 2,
								GameConfig.rateLine1Y + rateRequestLine1Y0Add);

				Label.LabelStyle rateRequestMessage2Style = new Label.LabelStyle(
						PopperAssets.fonts[2],
						GameConfig.rateLine2Color);
				Label rateRequestMessage2 = new Label(rateRequestLine2, rateRequestMessage2Style);
				rateRequestMessage2
						.setPosition(boxWidth / 2 - rateRequestMessage2.getWidth() / 2,
								GameConfig.rateLine2Y + rateRequestLine2Y0Add);
				
				rateGroup.addActor(wellDoneMessage);
				rateGroup.addActor(rateRequestMessage1);
				rateGroup.addActor(rateRequestMessage2);
			}
			
			// Stars are optional; with a zero X offset they are centred like the title.
			if (PopperAssets.textures.atlas.findRegion("rate/stars") != null) {
				Image stars = new Image(
						new TextureRegionDrawable(PopperAssets.textures.atlas.findRegion("rate/stars")));
				stars.setPosition(super.getRegionWidth() / 2
						- stars.getWidth() / 2
						+ GameConfig.rateStarsOffsetX,
						GameConfig.rateStarsY);
				rateGroup.addActor(stars);
			}
		}
		
		final Image rateUsBtn = ButtonFactory.createButton("rate/rate-us-btn",
				GameConfig.rateButtonX, GameConfig.rateButtonY);
		rateUsBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				final String packageName = AdsConfig.getPackageName();
				// Appends the package name to the store details address so the store opens this
				// app's page.
				Gdx.net.openURI("http://play.google.com/store/apps/details?id=" + packageName);
				Analytics.trackEvent("RateUs", // Category
				        "rate popup", // Action
				        Locale.getDefault().getLanguage(), // Label
				        0L); // Value
				// Flushed at once so the flag is persisted before the popup hides.
				PromoManager.preferences().putBoolean("RATED", true);
				PromoManager.preferences().flush();
				RatePopup.this.hide();
			}
		});

		final Image laterBtn = ButtonFactory.createButton("rate/later-btn",
				GameConfig.laterButtonX, GameConfig.laterButtonY);
		laterBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Analytics.trackEvent("RateUs", // Category
				        "later", // Action
				        Locale.getDefault().getLanguage(), // Label
				        0L); // Value
				// Later only logs and hides; nothing is written to preferences.
				RatePopup.this.hide();
			}
		});

		final Image neverBtn = ButtonFactory.createButton("rate/never-btn",
				GameConfig.neverButtonX, GameConfig.neverButtonY);
		neverBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// On a desktop debug build this button cycles locales instead: it drops the
				// current widgets, loads the next locale's bundle, reloads assets and repopulates
				// the same container, so each press shows the next translation.
				if (AdsConfig.isDebug() && Gdx.app.getType() == Application.ApplicationType.Desktop) {
					// switch to the next locale and rebuild the popup
					rateGroup.remove();
					Locale locale = LocaleManager.nextLocale();
					// The new bundle replaces the shared strings object, so every later lookup
					// uses that locale.
					PopperAssets.strings = I18NBundle.createBundle(Gdx.files.internal("localized/keys"),
							locale);
					PopperAssets.reload();
					// Re-entering populate with the captured container adds a fresh rateGroup with
					// new listeners.
					populate(container);
				} else {
					Analytics.trackEvent("RateUs", // Category
					        "never", // Action
					        Locale.getDefault().getLanguage(), // Label
					        0L); // Value
					// Stores the opt-out and flushes it before hiding.
					PromoManager.preferences().putBoolean("NEVER_RATE_REQUEST", true);
					PromoManager.preferences().flush();
					RatePopup.this.hide();
				}
			}
		});

		rateGroup.addActor(rateUsBtn);
		rateGroup.addActor(laterBtn);
		rateGroup.addActor(neverBtn);

		container.addActor(rateGroup);
	}

	@Override
	public void handleEvent(GameEvent event) {
		// A null event comes from show and skips every check; the super call registers, pauses and
		// animates through the parent chain.
		if (event == null) {
			super.handleEvent(event);
		} else if (event instanceof LevelEvent) {
			// Matches levels divisible by rateLevelInterval; with 5 that is 5, 10, 15 and also level 0.
			// Other event types are ignored.
			if (((LevelEvent)event).getLevel() % GameConfig.rateLevelInterval == 0 &&
					!PromoManager.isRateRequestDone()) {
				super.handleEvent(event);
			}
		}
	}

	@Override
	public void show() {
		handleEvent(null);
	}

}
