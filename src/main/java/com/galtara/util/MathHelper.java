/*
 * Small math helpers over libGDX: random ranges, a fit that keeps the aspect ratio, and a
 * transform from a view onto a rectangle.
 */
package com.galtara.util;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

public final class MathHelper {
    public static float random(float min, float max) {
        return MathUtils.random(min, max);
    }

    /** Scales the rectangle, keeping its aspect, to the largest size that fits the bounds. */
    public static void scaleToFit(Rectangle rect, Rectangle bounds) {
        // A 100×50 rectangle in 300×300 bounds gets scale min(3, 6) = 3, so it becomes 300×150;
        // its position stays.
        float scale = Math.min(bounds.width / rect.width, bounds.height / rect.height);
        rect.width *= scale;
        rect.height *= scale;
    }

    /** Sets the transform that maps a view of the given size onto the rectangle (x1, y1)-(x2, y2). */
    public static void setViewTransform(Matrix4 transform, float viewWidth, float viewHeight, float x1, float y1,
            float x2, float y2) {
        // A view point (vx, vy) lands at (x1 + vx·(x2−x1)/viewWidth, y1 + vy·(y2−y1)/viewHeight);
        // a 480-wide view mapped onto x 0–960 is doubled.
        transform.idt().translate(x1, y1, 0).scale((x2 - x1) / viewWidth, (y2 - y1) / viewHeight, 1);
    }
}
