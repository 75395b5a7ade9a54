package com.galtara.popper.popups;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
 * Rate request shown after every levelCount-th level until the request is done; a null event shows
 * it unconditionally.
 */
public final class RatePopup extends MediumPopup {
	public RatePopup(PopperContext popperContext) {
		super(popperContext);
	}

	/** Updates the GUI, replacing all widgets. */
	@SuppressWarnings("deprecation")
	final protected void populate(final com.badlogic.gdx.scenes.scene2d.e container) {

		final com.badlogic.gdx.scenes.scene2d.e rateGroup = new com.badlogic.gdx.scenes.scene2d.e();

		// With ads disabled, only the three buttons are added.
		if (GameConfig.adsEnabled) {
			String lang = LocaleManager.currentLocale().toString();
			// Keeps only the language part, so "pt_BR" becomes "pt".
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
				// Any language not listed falls back to the English title.
				rateKey = "rate/text/english";
			}
			
			boolean isRated = false;
			// If the region is missing, the image is skipped and the three text labels are drawn
			// instead.
			TextureAtlas.AtlasRegion image = PopperAssets.textures.atlas.findRegion(rateKey);
			if (image != null) {
				com.badlogic.gdx.scenes.scene2d.ui.c titleImage = new com.badlogic.gdx.scenes.scene2d.ui.c(
						new com.badlogic.gdx.scenes.scene2d.utils.l(image));
				titleImage.a(super.getRegionWidth() / 2.0F - titleImage.e() / 2,
						GameConfig.gridRowSpacing);
				rateGroup.b(titleImage);
				// Here isRated means only that a localized title image was found.
				isRated = true;
			}
			
			if (!isRated) {
				String wellDone, rateRequestLine1, rateRequestLine2;
				int wellDoneY0Add = 0, rateRequestLine1Y0Add = 0, rateRequestLine2Y0Add = 0;
				// Missing strings fall back to English defaults with no offsets; on desktop debug
				// builds the failure is rethrown so it is seen.
				try {
					wellDone = PopperAssets.strings.get("wellDone");
					rateRequestLine1 = PopperAssets.strings.get("rateRequestLine1");
					rateRequestLine2 = PopperAssets.strings.get("rateRequestLine2");
					wellDoneY0Add = Integer.parseInt(PopperAssets.strings.get("wellDoneY0Add"));
					rateRequestLine1Y0Add = Integer.parseInt(PopperAssets.strings.get("rateRequestLine1Y0Add"));
					rateRequestLine2Y0Add = Integer.parseInt(PopperAssets.strings.get("rateRequestLine2Y0Add"));
				} catch (final Exception ex) {
					wellDone = "Well Done!";
					rateRequestLine1 = "Like the game?";
					rateRequestLine2 = "Please rate it";
					Logger.logMessage("failed reading localized strings, putting default strings");
					Logger.logException(ex);
					if (Gdx.app.getType() == Application.ApplicationType.Desktop && AdsConfig.isDebug()) {
						throw new RuntimeException("failed reading localized strings", ex);
					}
				}
				
				float boxWidth = super.getRegionWidth();
				com.badlogic.gdx.scenes.scene2d.ui.d.a wellDoneStyle = new com.badlogic.gdx.scenes.scene2d.ui.d.a(
						PopperAssets.fonts[0],
						GameConfig.gridColor);
				com.badlogic.gdx.scenes.scene2d.ui.d wellDoneMessage = new com.badlogic.gdx.scenes.scene2d.ui.d(wellDone, wellDoneStyle);
				wellDoneMessage
						.a(boxWidth / 2 - wellDoneMessage.e() / 2,
								GameConfig.gridColumnSpacing + wellDoneY0Add);

				com.badlogic.gdx.scenes.scene2d.ui.d.a rateRequestMessage1Style = new com.badlogic.gdx.scenes.scene2d.ui.d.a(
						PopperAssets.fonts[1],
						GameConfig.dialogBorderColor);
				com.badlogic.gdx.scenes.scene2d.ui.d rateRequestMessage1 = new com.badlogic.gdx.scenes.scene2d.ui.d(rateRequestLine1, rateRequestMessage1Style);
				rateRequestMessage1
						.a(boxWidth / 2 - rateRequestMessage1.e() / 2,
								GameConfig.dialogWidth + rateRequestLine1Y0Add);

				com.badlogic.gdx.scenes.scene2d.ui.d.a rateRequestMessage2Style = new com.badlogic.gdx.scenes.scene2d.ui.d.a(
						PopperAssets.fonts[2],
						GameConfig.dialogTextColor);
				com.badlogic.gdx.scenes.scene2d.ui.d rateRequestMessage2 = new com.badlogic.gdx.scenes.scene2d.ui.d(rateRequestLine2, rateRequestMessage2Style);
				rateRequestMessage2
						.a(boxWidth / 2 - rateRequestMessage2.e() / 2,
								GameConfig.dialogShadowSize + rateRequestLine2Y0Add);
				
				rateGroup.b(wellDoneMessage);
				rateGroup.b(rateRequestMessage1);
				rateGroup.b(rateRequestMessage2);
			}
			
			// The stars are optional and are skipped when the atlas lacks them.
			if (PopperAssets.textures.atlas.findRegion("rate/stars") != null) {
				com.badlogic.gdx.scenes.scene2d.ui.c stars = new com.badlogic.gdx.scenes.scene2d.ui.c(
						new com.badlogic.gdx.scenes.scene2d.utils.l(PopperAssets.textures.atlas.findRegion("rate/stars")));
				stars.a(super.getRegionWidth() / 2
						- stars.e() / 2
						+ GameConfig.dialogTextOffsetX,
						GameConfig.alphaMax);
				rateGroup.b(stars);
			}
		}
		
		final com.badlogic.gdx.scenes.scene2d.ui.c rateUsBtn = ButtonFactory.createButton("rate/rate-us-btn",
				GameConfig.topBarHeight, GameConfig.gridTop);
		rateUsBtn.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void b() {
				final String packageName = AdsConfig.getPackageName();
				// Opens the Play Store listing for this app's package id.
				Gdx.net.openURI("http://play.google.com/store/apps/details?id=" + packageName);
				Analytics.trackEvent("RateUs", // Category
				        "rate popup", // Action
				        Locale.getDefault().getLanguage(), // Label
				        0L); // Value
				PromoManager.preferences().putBoolean("RATED", true);
				PromoManager.preferences().flush();
				RatePopup.this.hide();
			}
		});

		final com.badlogic.gdx.scenes.scene2d.ui.c laterBtn = ButtonFactory.createButton("rate/later-btn",
				GameConfig.gridSpacing, GameConfig.gridBottom);
		laterBtn.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void b() {
				Analytics.trackEvent("RateUs", // Category
				        "later", // Action
				        Locale.getDefault().getLanguage(), // Label
				        0L); // Value
				RatePopup.this.hide();
			}
		});

		final com.badlogic.gdx.scenes.scene2d.ui.c neverBtn = ButtonFactory.createButton("rate/never-btn",
				GameConfig.gridCellSize, GameConfig.gridRight);
		neverBtn.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void b() {
				// On desktop debug builds this button cycles through locales instead of declining.
				if (AdsConfig.isDebug() && Gdx.app.getType() == Application.ApplicationType.Desktop) {
					// switch to the next locale and rebuild the popup
					rateGroup.o_();
					Locale locale = LocaleManager.nextLocale();
					// Strings for the new locale are loaded before populate() rebuilds, so the new
					// labels use that language.
					PopperAssets.strings = I18NBundle.createBundle(Gdx.files.internal("localized/keys"),
							locale);
					PopperAssets.reload();
					populate(container);
				} else {
					Analytics.trackEvent("RateUs", // Category
					        "never", // Action
					        Locale.getDefault().getLanguage(), // Label
					        0L); // Value
					// NEVER_RATE_REQUEST is stored only on the non-debug path.
					PromoManager.preferences().putBoolean("NEVER_RATE_REQUEST", true);
					PromoManager.preferences().flush();
					RatePopup.this.hide();
				}
			}
		});

		rateGroup.b(rateUsBtn);
		rateGroup.b(laterBtn);
		rateGroup.b(neverBtn);

		container.b(rateGroup);
	}

	@Override
	public void handleEvent(GameEvent event) {
		// A null event comes from show() and skips the level check.
		if (event == null) {
			super.handleEvent(event);
		} else if (event instanceof LevelEvent) {
			// Matches levels divisible by levelCount; with 5 that is 5, 10, 15 and also level 0.
			// Other event types are ignored.
			if (((LevelEvent)event).getLevel() % GameConfig.levelCount == 0 &&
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
