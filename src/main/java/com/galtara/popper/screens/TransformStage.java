/*
 * A group whose scale and position are copied, on every act, from the matrix a subclass returns,
 * so its children sit in that matrix's scaled and shifted space. The copy happens before the usual
 * child updates run.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group that takes its scale and position from a transform matrix
 */
public abstract class TransformStage extends Group {
    public abstract Matrix4 getTransform();

    private Vector3 position = new Vector3();

    @Override
    public final void act(float delta) {
        final Matrix4 transform = getTransform();

        // libGDX matrices are column-major, so indices 12, 13 and 14 hold the translation.
        position.x = transform.val[12];
        position.y = transform.val[13];
        position.z = transform.val[14];

        float scaleX, scaleY;

        // With no off-diagonal terms in the first row, the scale is just the absolute diagonal
        // value. Otherwise it is the row's length, so entries 3 and 4 give a scale of 5.
        if (MathUtils.isZero(transform.val[4]) &&
                MathUtils.isZero(transform.val[8])) {
            /* No scaling or rotation on OX or OY */
            scaleX = Math.abs(transform.val[0]);
        } else {
            /* Scaling and/or rotation on OX */
            scaleX = (float) Math.sqrt(transform.val[0] * transform.val[0]
                    + transform.val[4] * transform.val[4]
                    + transform.val[8] * transform.val[8]);
        }

        if (MathUtils.isZero(transform.val[1]) &&
                MathUtils.isZero(transform.val[9])) {
            /* No scaling or rotation on OY or OX */
            scaleY = Math.abs(transform.val[5]);
        } else {
            /* Scaling and/or rotation on OY */
            scaleY = (float) Math.sqrt(transform.val[1] * transform.val[1]
                    + transform.val[5] * transform.val[5]
                    + transform.val[9] * transform.val[9]);
        }

        setScale(scaleX, scaleY);
        setPosition(position.x, position.y);

        super.act(delta);
    }
}
