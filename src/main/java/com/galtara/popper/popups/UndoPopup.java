/*
 * Sells undos for coins through three reward rows. Each row's listener tries to spend its coin
 * price and, on success, adds the matching undo count to the game context and hides the popup;
 * when the spend fails it opens the shop instead.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.effects.ActorEffects;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.popper.PopperGame;
import com.galtara.shop.CoinManager;

public final class UndoPopup extends CoinPopup {

	public UndoPopup(PopperContext popperContext) {
		super(popperContext, "popups/undo/bg");
	}

	@Override
	public final void buildContent() {
		// Prices and counts pair as 100 for 3, 250 for 10 and 1000 for 50, matching each
		// listener's spendCoins and addUndos arguments; rows stack 90 units apart at x 45.
		Group reward1Button = createRewardRow(100, 3,
				"popups/undo/item");
		ActorEffects.apply(reward1Button);
		reward1Button.setPosition(45, 290);
		Group reward2Button = createRewardRow(250, 10,
				"popups/undo/item");
		ActorEffects.apply(reward2Button);
		reward2Button.setPosition(45, 380);
		Group reward3Button = createRewardRow(1000, 50,
				"popups/undo/item");
		ActorEffects.apply(reward3Button);
		reward3Button.setPosition(45, 470);

		content.addActor(reward1Button);
		content.addActor(reward2Button);
		content.addActor(reward3Button);

		reward1Button.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				if (CoinManager.spendCoins(100)) {
					((PopperGame)context).addUndos(3);
					hide();
				} else {
					// A false result from spendCoins sends the player to the shop instead of
					// hiding.
					openShop();
				}
			}
		});
		reward2Button.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				if (CoinManager.spendCoins(250)) {
					((PopperGame)context).addUndos(10);
					hide();
				} else {
					openShop();
				}
			}
		});
		reward3Button.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				if (CoinManager.spendCoins(1000)) {
					((PopperGame) context).addUndos(50);
					hide();
				} else {
					openShop();
				}
			}
		});
	}

}
