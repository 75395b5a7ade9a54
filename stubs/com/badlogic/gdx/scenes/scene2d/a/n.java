/* Stand-in: the recovered code's short name for libGDX's SequenceAction. */
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class n extends SequenceAction {
    public n(Action first, Action second) { super(first, second); }
}
