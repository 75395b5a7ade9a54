/*
 * Writes info and error lines under the tag "Popper" through Gdx.app, which must already be set.
 * Exceptions pass along their stack trace.
 */
package com.galtara.services;

import com.badlogic.gdx.Gdx;

/** The app's log, through libGDX's. */
public final class Logger {
    static final String TAG = "Popper";

    public static void log(String message) {
        Gdx.app.log(TAG, message);
    }

    public static void logMessage(String message) {
        Gdx.app.error(TAG, message);
    }

    public static void logException(Throwable t) {
        Gdx.app.error(TAG, t.toString(), t);
    }
}
