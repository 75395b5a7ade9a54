/* Stand-in: the recovered code's short name for libGDX's Preferences; wraps the real preferences. */
package com.badlogic.gdx;

public final class k {
    public final Preferences preferences;

    public k(Preferences preferences) { this.preferences = preferences; }

    public k a(String key, long value) { preferences.putLong(key, value); return this; }
    public k a(String key, boolean value) { preferences.putBoolean(key, value); return this; }
    public k a(String key, String value) { preferences.putString(key, value); return this; }
    public void a() { preferences.flush(); }
    public long b(String key, long defValue) { return preferences.getLong(key, defValue); }
    public boolean b(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
}
