/*
 * Holds the current session in a static field; start stamps the time and sends a Session/start
 * analytics event.
 */
package com.galtara.services;

/** The play session that starts once loading is done. */
public final class SessionManager {
    public static Session session;

    public static final class Session {
        public long startedAt;

        public void start() {
            startedAt = System.currentTimeMillis();
            Analytics.trackEvent("Session", "start", "", 1L);
        }
    }
}
