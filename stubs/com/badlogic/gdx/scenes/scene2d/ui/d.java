/* Stand-in: the recovered code's short name for libGDX's Label; d.a is its LabelStyle. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class d extends Label {
    public d(CharSequence text, a style) { super(text, style); }

    public void a(float x, float y) { setPosition(x, y); }
    public float e() { return getWidth(); }

    public static final class a extends LabelStyle {
        public a(BitmapFont font, Color color) { super(font, color); }
    }
}
