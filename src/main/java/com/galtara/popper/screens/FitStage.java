/*
 * Supplies BaseScreen's fit transform. Each call fits the ScreenMetrics view rectangle into the
 * current window, centres it, and turns the result into one reused matrix, so no call allocates.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.galtara.util.MathHelper;

final class FitStage extends TransformStage {
    final BaseScreen screen;

    FitStage(BaseScreen screen) {
        this.screen = screen;
    }

    Matrix4 transform = new Matrix4();

    Rectangle viewRect = new Rectangle();

    Rectangle screenRect = new Rectangle();

    @Override
    public final Matrix4 getTransform() {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();

        viewRect.set(0, 0, ScreenMetrics.viewWidth, ScreenMetrics.viewHeight);
        screenRect.set(0, 0, screenWidth, screenHeight);

        // Only the fitted width and height are kept; x and y are then set to centre the rectangle.
        // For example, a 1080-wide fit in a 1200-wide window gives x = (1200 - 1080) / 2 = 60.
        MathHelper.scaleToFit(viewRect, screenRect);

        /* center the rectangle */
        viewRect.x = (screenWidth - viewRect.width) / 2;
        viewRect.y = (screenHeight - viewRect.height) / 2;

        MathHelper.setViewTransform(transform, ScreenMetrics.viewWidth, ScreenMetrics.viewHeight, viewRect.x, viewRect.y,
                viewRect.x + viewRect.width, viewRect.y + viewRect.height);

        return transform;
    }
}
