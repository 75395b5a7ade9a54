/* Stand-in: the recovered code's short name for libGDX's I18NBundle: a(file, locale) creates the bundle, a(key) gets a string. */
package com.badlogic.gdx.utils;

import java.util.Locale;

public final class h {
    final I18NBundle bundle;

    h(I18NBundle bundle) { this.bundle = bundle; }

    public static h a(com.badlogic.gdx.c.a file, Locale locale) { return new h(I18NBundle.createBundle(file.handle, locale)); }

    public String a(String key) { return bundle.get(key); }
}
