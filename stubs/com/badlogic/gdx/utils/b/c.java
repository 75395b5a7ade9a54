/* Stand-in: the recovered code's short name for libGDX's ScreenViewport. */
package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public final class c extends ScreenViewport {
    public c(Camera camera) { super(camera); }
}
