/* Stand-in: the recovered code's short name for libGDX's Array: a(x) adds, c(x, identity) removes. */
package com.badlogic.gdx.utils;

public final class a_2<T> extends Array<T> {
    public void a(T value) { add(value); }

    public boolean c(T value, boolean identity) { return removeValue(value, identity); }
}
