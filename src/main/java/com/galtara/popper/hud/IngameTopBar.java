/*
 * Builds the in-game top bar as a scene2d group with a centered background image, a level label, a
 * target-score label and a current-score counter, seeded from the game's level and target score at
 * construction. It then keeps them in step through onEvent. START_GAME rewrites the level and
 * target texts, restores the default score font and zeroes the counter. REACH_TARGET swaps the
 * score font. RESET_SCORE sets the counter directly and UPDATE_SCORE drives it with countTo.
 */
package com.galtara.popper.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.popper.events.PopperEventType;
import com.galtara.popper.events.StartGameEvent;
import com.galtara.popper.gui.AlignedCounterLabel;
import com.galtara.popper.gui.BaseCounterLabel;
import com.galtara.popper.popper.PopperGame;
import com.galtara.popper.screens.ScreenMetrics;
import com.galtara.util.events.EventMessage;
import com.galtara.util.events.GameEventListener;
import com.galtara.util.events.GameEventType;
import com.galtara.util.events.ResetScoreEvent;
import com.galtara.util.events.UpdateScoreEvent;

public final class IngameTopBar extends Group implements GameEventListener {
	private PopperGame				game;
	protected Label			leftCounterLabel;
	protected Label			rightCounterLabel;
	protected BaseCounterLabel			centerCounterLabel;

	public IngameTopBar(PopperGame ctx) {
		this.game = ctx;

		// Layer background
		Image bgUpper = new Image(PopperAssets.skin.getAtlas()
						.findRegion("ingame/upper-layer-bg"));
				// Centers the image across the screen: with a width of 720 and an image 600 wide,
				// x = 360 - 300 = 60.
				bgUpper.setPosition(ScreenMetrics.width / 2f - bgUpper.getWidth() / 2,
						GameConfig.topBarBackgroundY);
				addActor(bgUpper);

		// Level counter
		Label.LabelStyle leftLabelStyle = new Label.LabelStyle();
		leftLabelStyle.font = PopperAssets.getFont(GameConfig.upperLayerCurrentLevelKey);

		leftCounterLabel = new Label(game.level + "", leftLabelStyle);
		// The x is derived once from the width of the initial text; the setText calls in onEvent
		// never recompute it.
		leftCounterLabel.setPosition(GameConfig.levelLabelX - leftCounterLabel.getWidth() / 2,
				GameConfig.topBarLabelY);
		addActor(leftCounterLabel);

		// Target score counter
		Label.LabelStyle rightLabelStyle = new Label.LabelStyle();
		rightLabelStyle.font = PopperAssets.getFont(GameConfig.upperLayerTargetScoreKey);

		rightCounterLabel = new Label(game.targetScore + "", rightLabelStyle);
		rightCounterLabel.setPosition(GameConfig.targetLabelX - rightCounterLabel.getWidth() / 2,
				GameConfig.topBarLabelY);
		addActor(rightCounterLabel);

		// Current level score counter
		Label.LabelStyle centerLabelStyle = new Label.LabelStyle();
		centerLabelStyle.font = PopperAssets.getFont(GameConfig.upperLayerCurrentScoreKey);

		// Unlike the two labels above, no half-width is subtracted here; scoreLabelX is passed
		// as-is and centering is left to the CENTER mode of AlignedCounterLabel.
		centerCounterLabel = new AlignedCounterLabel(AlignedCounterLabel.Align.CENTER, centerLabelStyle);
		centerCounterLabel.setPosition( GameConfig.scoreLabelX, GameConfig.topBarLabelY);
		addActor(centerCounterLabel);
	}

	@Override
	public final void onEvent(Object event) {
		// Every event is cast to EventMessage, so any other object passed here throws
		// ClassCastException.
		EventMessage msg = (EventMessage)event;

		// The two type checks are separate ifs rather than if/else; each enum is tested on its
		// own.
		if (msg.getType() instanceof PopperEventType) {
			switch ((PopperEventType)msg.getType()) {
			case REACH_TARGET: {
				// Switch the current level score label to the target reached style
				Label.LabelStyle centerLabelStyle = new Label.LabelStyle();
				centerLabelStyle.font = PopperAssets.getFont(GameConfig.upperLayerCurrentScoreWonKey);

				// Only the font changes; the counter keeps its current value.
				centerCounterLabel.setStyle(centerLabelStyle);
				break;
			}
			default:
				break;
			}
		}
		if (msg.getType() instanceof GameEventType) {
			switch ((GameEventType)msg.getType()) {

			case START_GAME: {
				// Relies on START_GAME messages being StartGameEvent instances, otherwise the cast
				// throws.
				StartGameEvent e = (StartGameEvent)msg;

				int currentLevel = e.level;
				int targetScore = e.targetScore;

				// Set target score for current level
				rightCounterLabel.setText(String.valueOf(targetScore));
				// Set current level number
				leftCounterLabel.setText(String.valueOf(currentLevel));
				// Restore the default style of current level score label
				Label.LabelStyle centerLabelStyle = new Label.LabelStyle();
				centerLabelStyle.font = PopperAssets.getFont(GameConfig.upperLayerCurrentScoreKey);

				centerCounterLabel.setStyle(centerLabelStyle);
				// Initially current level score = 0
				centerCounterLabel.setValue(0);
				break;
			}
			case RESET_SCORE:
				// The score carried by the ResetScoreEvent is applied with setValue.
				centerCounterLabel.setValue(((ResetScoreEvent)msg).score);
				break;
			case UPDATE_SCORE: {
				UpdateScoreEvent e = (UpdateScoreEvent)msg;

				// Moves the counter toward the new score with countTo.
				centerCounterLabel.countTo(e.score);
				break;
			}
			default:
				break;
			}
		}
	}
}
