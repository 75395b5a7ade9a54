/* Stand-in: the recovered code's short name for libGDX's AlphaAction. */
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public final class c extends AlphaAction {
}
