/*
 * Runs the same game class as Android under the LWJGL3 backend, in a fixed 480 by 800 portrait
 * window, with no ad or billing setup here.
 */
package com.galtara.popper.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.galtara.popper.PopperGame2;

/** The desktop start: the game in a 480x800 window. */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bubble Breaker");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new PopperGame2(), config);
    }
}
