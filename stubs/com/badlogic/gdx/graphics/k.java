/* Stand-in: the recovered code's short name for libGDX's OrthographicCamera; b() lays it out y-down. */
package com.badlogic.gdx.graphics;

public final class k extends OrthographicCamera {
    public void b() { setToOrtho(true); }
}
