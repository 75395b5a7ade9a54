/* Stand-in: the recovered code's short name for libGDX's TextureAtlas: a(name) finds a region, null when the atlas lacks it. */
package com.badlogic.gdx.graphics.g2d;

public final class n {
    public final TextureAtlas atlas;

    public n(TextureAtlas atlas) { this.atlas = atlas; }

    public a a(String name) {
        TextureAtlas.AtlasRegion region = atlas.findRegion(name);
        return region == null ? null : new a(region);
    }

    /** An atlas region. */
    public static final class a extends p {
        a(TextureAtlas.AtlasRegion region) { super(region); }
    }
}
