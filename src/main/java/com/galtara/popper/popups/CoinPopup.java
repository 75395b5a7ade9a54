/*
 * Serves as the base for popups that show the player's coin balance in their header. populate adds
 * an exit button, a looping plus-coins button and a coin counter seeded from CoinManager, then
 * registers a BalanceListener so later balance changes drive the counter. It calls the subclass's
 * buildContent last. The plus button opens a ShopPopup as a child of this popup, and the exit
 * button releases the popup.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.galtara.effects.ActorEffects;
import com.galtara.effects.actions.LoopAction;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.gui.BaseCounterLabel;
import com.galtara.shop.CoinManager;

public abstract class CoinPopup extends PopupScreen {

	private CoinManager.BalanceListener			balanceListener;

	/**
	 * Package-private so BalanceListener and PopupCoinCounter can reach it; it stays null until
	 * populate runs.
	 */
	BaseCounterLabel	coinCounter;

	CoinPopup(PopperContext ctx, String title) {
		super(ctx, title);
	}

	/**
	 * Builds one row sized to the booster image, holding "x " at x 90, the booster amount right
	 * after it and the coin amount at x 268, each centered vertically with a small pixel nudge.
	 */
	protected static Group createRewardRow(int coinAmount,
			int boosterAmount, String boosterImage) {
		Group row = new Group();

		Image booster = new Image(
				PopperAssets.skin.getRegion(boosterImage));
		row.setSize(booster.getWidth(), booster.getHeight());

		Label.LabelStyle labelStyle = new Label.LabelStyle();

		labelStyle.font = PopperAssets.getFont(GameConfig.boostBuyAmountXKey);
		Label xLabel = new Label("x ", labelStyle);
		xLabel.setPosition(90, row.getHeight() / 2 - xLabel.getHeight() / 2 + 3);

		labelStyle = new Label.LabelStyle();
		labelStyle.font = PopperAssets.getFont(GameConfig.boostBuyAmountKey);
		Label boosterAmountLabel = new Label(String.valueOf(boosterAmount), labelStyle);
		// Placed directly after the "x " label: if that label starts at 90 and is 20 wide, the
		// amount starts at 110.
		boosterAmountLabel.setPosition(xLabel.getX() + xLabel.getWidth(), row.getHeight() / 2 - boosterAmountLabel.getHeight() / 2);

		labelStyle = new Label.LabelStyle();
		labelStyle.font = PopperAssets.getFont(GameConfig.coinsBuyAmountKey);
		Label coinAmountLabel = new Label(String.valueOf(coinAmount), labelStyle);
		coinAmountLabel.setPosition(268, row.getHeight() / 2 - coinAmountLabel.getHeight() / 2 - 2);

		row.addActor(booster);
		row.addActor(xLabel);
		row.addActor(boosterAmountLabel);
		row.addActor(coinAmountLabel);

		// A centered origin makes scale effects grow from the row's middle.
		row.setOrigin(Align.center);

		return row;
	}

	public abstract void buildContent();

	@Override
	protected final void populate(Group content) {
		Image exitBtn = new Image(
				PopperAssets.skin.getRegion("popups/exit-btn"));

		Image plusCoinsBtn = new Image(
				PopperAssets.skin.getRegion("popups/plus_coins_btn"));

		exitBtn.setPosition(375, -10);
		exitBtn.setOrigin(Align.center);
		ActorEffects.addTouchEffect(exitBtn);

		plusCoinsBtn.setPosition(305, 15);
		ActorEffects.addTouchEffect(plusCoinsBtn);

		plusCoinsBtn.setOrigin(Align.center);
		plusCoinsBtn.addAction(Actions.forever(new LoopAction()));

		Label.LabelStyle coinLabelStyle = new Label.LabelStyle();
		coinLabelStyle.font = PopperAssets.getFont(GameConfig.coinAmountKey);

		// The field is assigned before pack, so PopupCoinCounter's layout override, which checks
		// popup.coinCounter, can place the counter during that layout.
		coinCounter = new PopupCoinCounter(this, (int) CoinManager.getCoins(), coinLabelStyle);

        coinCounter.pack();

		coinCounter.setValue((int) CoinManager.getCoins());
		balanceListener = new BalanceListener(this);
		// Registered only after coinCounter exists, so a balance callback always finds a counter
		// to update.
		CoinManager.addListener(balanceListener);

		content.addActor(exitBtn);
		content.addActor(plusCoinsBtn);
		content.addActor(coinCounter);

		plusCoinsBtn.addListener(new PlusCoinsListener(this));
		exitBtn.addListener(new ExitListener(this));

		// Runs last, so subclasses see the header actors and coinCounter already in place.
		buildContent();
	}

	protected final void openShop() {
		ShopPopup shop = new ShopPopup();
		// The shop becomes a child of this popup rather than a separate screen.
		addActor(shop);
		shop.show();
	}
}
