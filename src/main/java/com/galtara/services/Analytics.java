/*
 * Sends analytics events to the log through Logger, and only while GameConfig.analyticsEnabled is
 * on.
 */
package com.galtara.services;

import com.galtara.popper.GameConfig;

/** Stand-in for the analytics service, which is not rebuilt: events go to the log. */
public final class Analytics {
    public static void logEvent(String name, String label) {
        if (GameConfig.analyticsEnabled) {
            Logger.log("event " + name + ": " + label);
        }
    }

    public static void trackEvent(String category, String action, String label, Long value) {
        if (GameConfig.analyticsEnabled) {
            // A null value is written as "null" by the string concatenation.
            Logger.log("event " + category + "/" + action + "/" + label + " = " + value);
        }
    }
}
