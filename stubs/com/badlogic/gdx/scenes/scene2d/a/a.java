/* Stand-in: the recovered code's short name for libGDX's Actions; a(x, y) is scaleTo. */
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

public final class a {
    public static ScaleToAction a(float x, float y) { return Actions.scaleTo(x, y); }
}
