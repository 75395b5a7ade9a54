/*
 * A reusable scale action: from the actor's scale when it begins up to 1 in 0.3 s, overshooting
 * before it settles.
 */
package com.galtara.effects.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

/** Grows an actor to its full size with a bounce. */
public final class BounceAction extends ScaleToAction {
    public BounceAction() {
        setScale(1f);
        setDuration(0.3f);
        setInterpolation(Interpolation.swingOut);
    }
}
