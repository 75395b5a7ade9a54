/*
 * A two-step sequence: scale to 1.1 over 0.4 s, then back to 1 over 0.4 s, 0.8 s per pulse.
 */
package com.galtara.effects.actions;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** One pulse, grown and back, for a forever action to repeat. */
public final class LoopAction extends SequenceAction {
    public LoopAction() {
        super(Actions.scaleTo(1.1f, 1.1f, 0.4f), Actions.scaleTo(1f, 1f, 0.4f));
    }
}
