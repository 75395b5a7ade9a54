/* Stand-in: the recovered code's short name for libGDX's Color; b.b is black, b.c white. */
package com.badlogic.gdx.graphics;

public final class b extends Color {
    public static final b b = new b(0f, 0f, 0f, 1f);
    public static final b c = new b(1f, 1f, 1f, 1f);

    public b(float red, float green, float blue, float alpha) { super(red, green, blue, alpha); }
}
