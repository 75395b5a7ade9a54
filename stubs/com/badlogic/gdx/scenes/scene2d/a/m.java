/* Stand-in: the recovered code's short name for libGDX's ScaleToAction; c(s) sets the scale. */
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

public final class m extends ScaleToAction {
    public void c(float scale) { setScale(scale); }
}
