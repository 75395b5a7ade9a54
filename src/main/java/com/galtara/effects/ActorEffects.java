/*
 * Adds press feedback to scene2d actors: a listener scales the actor to 90% on touch down and back
 * to full size on touch up, each over 0.05 s.
 */
package com.galtara.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

/** Touch feedback: a touched actor shrinks a little and springs back when let go. */
public final class ActorEffects {
    public static void addTouchEffect(final Actor actor) {
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                actor.addAction(Actions.scaleTo(0.9f, 0.9f, 0.05f));
                // Returning true claims the touch, which scene2d needs before it will send this
                // listener the matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                actor.addAction(Actions.scaleTo(1f, 1f, 0.05f));
            }
        });
    }

    /** Centres the actor's origin, so that it shrinks about its middle, and adds the touch effect. */
    public static void apply(Actor actor) {
        // Without this the origin stays at the bottom-left corner and the press would shrink
        // toward that corner.
        actor.setOrigin(Align.center);
        addTouchEffect(actor);
    }
}
