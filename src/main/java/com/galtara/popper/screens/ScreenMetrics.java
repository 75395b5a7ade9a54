/*
 * Four mutable statics that all start at GameConfig's design width and height; nothing in this
 * class changes them.
 */
package com.galtara.popper.screens;

import com.galtara.popper.GameConfig;

/** The size the screens lay out in: the design size, which FitStage fits to the window. */
public final class ScreenMetrics {
    public static float width = GameConfig.designWidth;
    public static float height = GameConfig.designHeight;
    public static float viewWidth = GameConfig.designWidth;
    public static float viewHeight = GameConfig.designHeight;
}
