/* Stand-in: the recovered code's short name for libGDX's Interpolation; M is the popups' grow. */
package com.badlogic.gdx.math;

public final class d {
    public static final Interpolation M = Interpolation.swingOut;
}
