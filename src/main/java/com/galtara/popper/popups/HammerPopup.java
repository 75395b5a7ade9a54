/*
 * Sells hammers for coins through three reward rows inside the coin popup's content. Each row's
 * click listener tries to spend its coin price and, on success, adds the matching hammer count to
 * the game context and hides the popup.
 */
package com.galtara.popper.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.effects.ActorEffects;
import com.galtara.popper.context.PopperContext;
import com.galtara.popper.popper.PopperGame;
import com.galtara.shop.CoinManager;

public final class HammerPopup extends CoinPopup {
	public HammerPopup(PopperContext popperContext) {
		super(popperContext, "popups/hammer/bg");
	}
	
	@Override
	public final void buildContent() {
		// The first argument matches the coins spent by that row's listener and the second the
		// hammers granted: 190 for 3, 490 for 10, 1210 for 30; rows stack 90 units apart.
		Group reward1Button = createRewardRow(190, 3,
				"popups/hammer/item");
		ActorEffects.apply(reward1Button);
		reward1Button.setPosition(45, 290);
		Group reward2Button = createRewardRow(490, 10,
				"popups/hammer/item");
		ActorEffects.apply(reward2Button);
		reward2Button.setPosition(45, 380);
		Group reward3Button = createRewardRow(1210, 30,
				"popups/hammer/item");
		ActorEffects.apply(reward3Button);
		reward3Button.setPosition(45, 470);

		content.addActor(reward1Button);
		content.addActor(reward2Button);
		content.addActor(reward3Button);

		reward1Button.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				// When spendCoins returns false nothing else happens and the popup stays open.
				if (CoinManager.spendCoins(190)) {
					((PopperGame)context).addHammers(3);
					hide();
				}
			}
		});
		reward2Button.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				if (CoinManager.spendCoins(490)) {
					((PopperGame)context).addHammers(10);
					hide();
				}
			}
		});
		reward3Button.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				if (CoinManager.spendCoins(1210)) {
					((PopperGame)context).addHammers(30);
					hide();
				}
			}
		});
	}
}
