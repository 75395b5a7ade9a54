/*
 * Re-centres the counter whenever its size changes, so a number that grows or shrinks spreads
 * evenly both ways.
 */
package com.galtara.popper.gui;

/** A counter that keeps its text aligned on the point where it was placed. */
public class AlignedCounterLabel extends BaseCounterLabel {
    public enum Align {
        CENTER
    }

    private final Align align;
    /**
     * NaN until the label is first positioned; only after that does sizeChanged move it.
     */
    private float anchorX = Float.NaN;

    public AlignedCounterLabel(Align align, LabelStyle style) {
        super(0, style);
        this.align = align;
    }

    @Override
    protected void positionChanged() {
        super.positionChanged();
        // The centre, from the current width. With x 100 and width 40 it is 120; a resize to 60
        // moves x to 90, and that move sets the anchor to 120 again.
        anchorX = getX() + getWidth() / 2;
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        if (align == Align.CENTER && !Float.isNaN(anchorX)) {
            setX(anchorX - getWidth() / 2);
        }
    }
}
