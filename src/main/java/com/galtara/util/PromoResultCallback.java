/*
 * Receives a finished promotion config and a success flag, so that it can be stored.
 */
package com.galtara.util;

/** Hears that a promotion config is ready, to keep it. */
public interface PromoResultCallback {
    void storeConfig(Object result, boolean success);
}
