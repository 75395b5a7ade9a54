/*
 * Answers debug mode from GameConfig, and gives the app's package name as a fixed constant.
 */
package com.galtara.services;

import com.galtara.popper.GameConfig;

/** Build settings that the ads, store and debug paths read. */
public final class AdsConfig {
    public static boolean isDebug() {
        return GameConfig.debugEnabled;
    }

    public static String getPackageName() {
        return "com.bubbles.main";
    }
}
