/*
 * Shows a popup of six coin packs stacked in a scroll pane, each bouncing in on a staggered delay.
 * A pack click goes to BuyPackListener, which calls setLoading(true). PurchaseResultListener calls
 * setLoading(false) when billing reports back. While loading, a full-size overlay and a spinning
 * icon sit above the content. release unregisters billingListener when set and removes the popup
 * from its parent.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.galtara.effects.ActorEffects;
import com.galtara.effects.actions.BounceAction;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.shop.CoinManager;
import com.galtara.shop.ShopItem;
import com.galtara.shop.ShopItems;

public final class ShopPopup extends PopupScreen {

	/**
	 * release unregisters this from CoinManager only when it is non-null.
	 */
	CoinManager.BalanceListener		billingListener;
	/**
	 * Its alpha is 0, so the overlay stays invisible. It still covers the design area, and scene2d
	 * hit-testing ignores color, so it takes touches meant for the packs while loading.
	 */
	Image	background	= new Image(PopperAssets.skin.getRegion("layer_background"));
	Image	loadingSpinner;

	public ShopPopup() {
		super(null, "popups/shop/shop_bg");

		background.setSize(GameConfig.designWidth, GameConfig.designHeight);
		background.setColor(1, 1, 1, 0);

		loadingSpinner = new Image(PopperAssets.atlas.findRegion("misc/loading"));
		loadingSpinner.setOrigin(Align.center);
		loadingSpinner.setPosition((GameConfig.designWidth - loadingSpinner.getWidth()) / 2,
				(GameConfig.designWidth - loadingSpinner.getHeight()) / 2);
	}

	private Group createCoinPackItem(String itemId) {
		ShopItem pack = ShopItems.getItem(itemId);

		Group packGroup = new Group();

		Image packIcon = new Image(PopperAssets.skin,
				pack.imagePath);

		packGroup.setSize(packIcon.getWidth(), packIcon.getHeight());
		packGroup.setOrigin( packGroup.getWidth() / 2, packGroup.getHeight() / 2);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = PopperAssets.getFont(GameConfig.moneyBuyAmountKey);
		// Falls back to the text "Buy" when the item has no price string.
		Label priceLabel = new Label(pack.price == null ? "Buy" : pack.price, labelStyle);
		priceLabel.pack();
		// Packing first gives the real text width, so the price is centered on x 287: a width of
		// 60 puts it at 257.
		priceLabel.setPosition(287 - priceLabel.getWidth() / 2, 28);

		labelStyle = new Label.LabelStyle();
		labelStyle.font = PopperAssets.getFont(GameConfig.moneyAsBoostBuyAmountKey);
		Label boostersAmount = new Label(pack.coins + "", labelStyle);
		boostersAmount.setPosition(75, packGroup.getHeight() / 2 - boostersAmount.getHeight() / 2);

		packGroup.setSize(packIcon.getWidth(), packIcon.getHeight());
		packGroup.setOrigin( packGroup.getWidth() / 2, packGroup.getHeight() / 2);

		packGroup.addActor(packIcon);
		packGroup.addActor(priceLabel);
		packGroup.addActor(boostersAmount);

		ActorEffects.addTouchEffect(packGroup);

		// The item id doubles as the billing product id.
		packGroup.addListener(new BuyPackListener(this, itemId, pack));

		return packGroup;
	}

	@Override
	protected final void populate(Group content) {
		Image exitBtn = new Image(
				PopperAssets.skin.getRegion("popups/exit-btn"));
		exitBtn.setOrigin(Align.center);

		ActorEffects.addTouchEffect(exitBtn);
		// Right-aligns the button to the popup region with a 7 px overhang: a region 400 wide and
		// a button 50 wide give x 357.
		exitBtn.setPosition(super.getRegionWidth() - exitBtn.getWidth() + 7, -10);
		exitBtn.addListener(new CloseShopListener(this));

		Group coinPacks = new Group();

		// Every pack is offset by (xsmall's height + 2) times its index, so all packs are assumed to
		// share xsmall's height. For example, with a height of 100 the offsets are 0, 102, 204, 306, 408
		// and 510.
		Group xsmall = createCoinPackItem("coins.xsmall");
		coinPacks.addActor(xsmall);

		Group small = createCoinPackItem("coins.small");
		small.setY((xsmall.getHeight() + 2) * 1);
		coinPacks.addActor(small);

		Group normal = createCoinPackItem("coins.normal");
		normal.setY((xsmall.getHeight() + 2) * 2);
		coinPacks.addActor(normal);

		Group large = createCoinPackItem("coins.large");
		large.setY((xsmall.getHeight() + 2) * 3);
		coinPacks.addActor(large);

		Group xlarge = createCoinPackItem("coins.xlarge");
		xlarge.setY((xsmall.getHeight() + 2) * 4);
		coinPacks.addActor(xlarge);

		Group xxlarge = createCoinPackItem("coins.xxlarge");
		xxlarge.setY((xsmall.getHeight() + 2) * 5);
		coinPacks.addActor(xxlarge);

		// Size the pack column so that it covers all packs
		coinPacks.setSize(xsmall.getWidth(), xxlarge.getY()
				+ xxlarge.getHeight());

		// Appear animation
		Group[] packs = { xsmall, small, normal, large, xlarge, xxlarge };
		// Start delays run 0.2, 0.27, 0.34, 0.41, 0.48 and 0.55 seconds, one per pack in list
		// order.
		float delay = .2f;
		for (Group pack : packs) {
			// Scale 0 hides each pack until its BounceAction runs after the delay.
			pack.setScale(0);

			DelayAction delayAction = Actions.delay(delay);
			BounceAction showAction = new BounceAction();

			SequenceAction sequence = Actions.action(SequenceAction.class);
			sequence.addAction(delayAction);
			sequence.addAction(showAction);
			pack.addAction(sequence);

			delay += .07f;
		}

		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.vScroll = PopperAssets.skin
				.getDrawable("popups/shop/shop_scroll_line");
		scrollPaneStyle.vScrollKnob = PopperAssets.skin
				.getDrawable("popups/shop/shop_scroll_min_line");

		ScrollPane scrollPane = new ScrollPane(coinPacks, scrollPaneStyle);
		scrollPane.setPosition(52, 85);
		scrollPane.setSize(coinPacks.getWidth(), coinPacks.getHeight());
		scrollPane.setOverscroll(false, false);

		// Turning fading off keeps the scroll bar always drawn; invalidate makes the pane lay out
		// again with the new setting.
		if (scrollPane.getFadeScrollBars()) {
			scrollPane.setFadeScrollBars(false);
			scrollPane.invalidate();
		}

		content.addActor(scrollPane);
		content.addActor(exitBtn);
	}

	public final void setLoading(boolean loading) {
		if (loading) {
			// Resets the angle so every spin starts upright.
			if (loadingSpinner.getRotation() != 0) {
				loadingSpinner.setRotation(0);
			}

			// Spins a full -360 degrees every 0.7 seconds until clearActions stops it.
			loadingSpinner.addAction(Actions.forever(Actions.rotateBy(-360, .7f)));

			// addActor moves an actor that is already attached to the end, so repeated calls keep
			// the background and spinner on top, with the spinner above the background.
			addActor(background);
			addActor(loadingSpinner);
		} else {
			// Stops the spin before detaching; removing actors that are not attached has no
			// effect, so a false call without a prior true is harmless.
			loadingSpinner.clearActions();
			background.remove();
			loadingSpinner.remove();
		}
	}

	@Override
	public final void release() {
		if (billingListener != null) {
			CoinManager.removeListener(billingListener);
		}

		// Detaches from the parent before the base release runs.
		remove();
		super.release();
	}
}
