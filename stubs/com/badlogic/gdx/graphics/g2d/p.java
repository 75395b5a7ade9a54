/* Stand-in: the recovered code's short name for libGDX's TextureRegion; a(x, y) flips. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class p extends TextureRegion {
    public p(Texture texture) { super(texture); }

    public p(TextureRegion region) { super(region); }

    public void a(boolean x, boolean y) { flip(x, y); }
}
