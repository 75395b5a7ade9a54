/*
 * Robolectric shadow that replaces two methods of libGDX's Android graphics class, so GameActivity
 * can be built in tests without a real GL context.
 */
package com.bubbles.main;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric cannot run EGL: the GL check passes and the GL view has nothing to free. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void destroy() {
    }
}
