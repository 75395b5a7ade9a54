/* Stand-in: the recovered code's short name for libGDX's TextureRegionDrawable. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class l extends TextureRegionDrawable {
    public l(TextureRegion region) { super(region); }
}
