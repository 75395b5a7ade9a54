/* Stand-in: the recovered code's short name for libGDX's AssetManager: a() update, a(path) get. */
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetManager;

public class e extends AssetManager {
    public boolean a() { return update(); }

    public <T> T a(String path) { return get(path); }
}
