/* Stand-in: the recovered code's short name for libGDX's viewport of a fixed world size (FitViewport). */
package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.utils.viewport.FitViewport;

public final class a extends FitViewport {
    public a(float worldWidth, float worldHeight) { super(worldWidth, worldHeight); }
}
