/*
 * Tracks the shown number as a float that act() moves toward the target each frame, rounding it
 * into value and the label's text. setValue jumps there at once.
 */
package com.galtara.popper.gui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** A label that shows a number and can count up or down to a new one over a short time. */
public class BaseCounterLabel extends Label {
    static final float COUNT_TIME = 0.5f;
    private int value;
    private int target;
    private float step;
    private float shown;

    public BaseCounterLabel(int value, LabelStyle style) {
        super(String.valueOf(value), style);
        this.value = value;
        this.target = value;
        this.shown = value;
    }

    public void setValue(int newValue) {
        value = newValue;
        target = newValue;
        shown = newValue;
        setText(String.valueOf(newValue));
        pack();
    }

    public void countTo(int newValue) {
        target = newValue;
        // A rate per second taken from where the count now stands, so any count lasts COUNT_TIME:
        // from 10 to 20 it is 20 per second, done in 0.5 s.
        step = (target - shown) / COUNT_TIME;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (value != target) {
            shown += step * delta;
            // Clamps an overshoot to the target. The loop stops once the rounded value equals the
            // target, which can leave shown a fraction short.
            if ((step > 0 && shown >= target) || (step <= 0 && shown <= target)) {
                shown = target;
            }
            value = Math.round(shown);
            setText(String.valueOf(value));
            pack();
        }
    }
}
