package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.galtara.effects.ActorEffects;
import com.galtara.effects.actions.BounceAction;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.shop.CoinManager;
import com.galtara.shop.ShopItem;
import com.galtara.shop.ShopItems;

/**
 * Shop with six coin packs in a scroll pane, plus a background and spinner overlay while a
 * purchase is pending.
 */
public final class ShopPopup extends PopupScreen {

	CoinManager.BalanceListener		billingListener;
	Image	background	= new Image(PopperAssets.skin.a("layer_background"));
	Image	loadingSpinner;

	public ShopPopup() {
		super(null, "popups/shop/shop_bg");

		background.b(GameConfig.designWidth, GameConfig.designHeight);
		background.b(1, 1, 1, 0);

		loadingSpinner = new Image(PopperAssets.atlas.a("misc/loading"));
		loadingSpinner.h();
		loadingSpinner.a((GameConfig.designWidth - loadingSpinner.e()) / 2,
				(GameConfig.designWidth - loadingSpinner.f()) / 2);
	}

	private Group createCoinPackItem(String itemId) {
		// If the id is unknown and getItem returns null, reading pack.imagePath throws
		// NullPointerException.
		ShopItem pack = ShopItems.getItem(itemId);

		Group packGroup = new Group();

		Image packIcon = new Image(PopperAssets.skin,
				pack.imagePath);

		packGroup.b(packIcon.e(), packIcon.f());
		packGroup.c( packGroup.e() / 2, packGroup.f() / 2);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.a = PopperAssets.getFont(GameConfig.moneyBuyAmountKey);
		// A pack without a price falls back to the text "Buy".
		Label priceLabel = new Label(pack.price == null ? "Buy" : pack.price, labelStyle);
		priceLabel.l();
		priceLabel.a(287 - priceLabel.e() / 2, 28);

		labelStyle = new Label.LabelStyle();
		labelStyle.a = PopperAssets.getFont(GameConfig.boostBuyAmountXKey);

		labelStyle = new Label.LabelStyle();
		labelStyle.a = PopperAssets.getFont(GameConfig.moneyAsBoostBuyAmountKey);
		Label boostersAmount = new Label(pack.coins + "", labelStyle);
		boostersAmount.a(75, packGroup.f() / 2 - boostersAmount.f() / 2);

		packGroup.b(packIcon.e(), packIcon.f());
		packGroup.c( packGroup.e() / 2, packGroup.f() / 2);

		packGroup.b(packIcon);
		packGroup.b(priceLabel);
		packGroup.b(boostersAmount);

		ActorEffects.addTouchEffect(packGroup);

		// The listener keeps both the id and the pack, so the purchase result can grant that pack.
		packGroup.a(new BuyPackListener(this, itemId, pack));

		return packGroup;
	}

	@Override
	protected final void populate(Group content) {
		Image exitBtn = new Image(
				PopperAssets.skin.a("popups/exit-btn"));
		exitBtn.h();

		ActorEffects.addTouchEffect(exitBtn);
		exitBtn.a(super.n() - exitBtn.e() + 7, -10);
		exitBtn.a(new CloseShopListener(this));

		Group coinPacks = new Group();

		// Every pack is offset by (xsmall.f() + 2) times its index, so all packs are assumed to
		// share xsmall's f(). For example, with f() = 100 the offsets are 0, 102, 204, 306, 408
		// and 510.
		Group xsmall = createCoinPackItem("coins.xsmall");
		coinPacks.b(xsmall);

		Group small = createCoinPackItem("coins.small");
		small.c((xsmall.f() + 2) * 1);
		coinPacks.b(small);

		Group normal = createCoinPackItem("coins.normal");
		normal.c((xsmall.f() + 2) * 2);
		coinPacks.b(normal);

		Group large = createCoinPackItem("coins.large");
		large.c((xsmall.f() + 2) * 3);
		coinPacks.b(large);

		Group xlarge = createCoinPackItem("coins.xlarge");
		xlarge.c((xsmall.f() + 2) * 4);
		coinPacks.b(xlarge);

		Group xxlarge = createCoinPackItem("coins.xxlarge");
		xxlarge.c((xsmall.f() + 2) * 5);
		coinPacks.b(xxlarge);

		// Size the pack column so that it covers all packs
		coinPacks.b(xsmall.e(), xxlarge.j_3
				+ xxlarge.f());

		// Appear animation
		Group[] packs = { xsmall, small, normal, large, xlarge, xxlarge };
		// Pack delays are 0.2, 0.27, 0.34, 0.41, 0.48 and 0.55 seconds, so the packs appear one
		// after another in list order.
		float delay = .2f;
		for (Group pack : packs) {
			pack.f(0);

			DelayAction delayAction = Actions.a(delay);
			BounceAction showAction = new BounceAction();

			SequenceAction sequence = Actions.a(SequenceAction.class);
			sequence.a(delayAction);
			sequence.a(showAction);
			pack.a(sequence);

			delay += .07f;
		}

		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.e = PopperAssets.skin
				.c("popups/shop/shop_scroll_line");
		scrollPaneStyle.f = PopperAssets.skin
				.c("popups/shop/shop_scroll_min_line");

		ScrollPane scrollPane = new ScrollPane(coinPacks, scrollPaneStyle);
		scrollPane.a(52, 85);
		scrollPane.b(coinPacks.e(), coinPacks.f());
		scrollPane.ab = false;
		scrollPane.ac = false;

		if (scrollPane.O) {
			scrollPane.O = false;
			scrollPane.P = scrollPane.Q;
			scrollPane.a();
		}

		content.b(scrollPane);
		content.b(exitBtn);
	}

	/**
	 * Called with true when a purchase starts and with false from every purchase outcome.
	 */
	public final void setLoading(boolean loading) {
		if (loading) {
			if (loadingSpinner.q != 0) {
				loadingSpinner.q = 0;
			}

			loadingSpinner.a(Actions.a(Actions.b(-360, .7f)));

			b(background);
			b(loadingSpinner);
		} else {
			loadingSpinner.c();
			background.o_();
			loadingSpinner.o_();
		}
	}

	@Override
	public final void release() {
		// The listener is removed only when one was set.
		if (billingListener != null) {
			CoinManager.removeListener(billingListener);
		}

		o_();
		super.release();
	}
}
