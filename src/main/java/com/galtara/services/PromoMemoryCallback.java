/*
 * Saves a captured promo config list to PromoManager storage as JSON when a result callback fires,
 * but only before a deadline.
 */
package com.galtara.services;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.galtara.popper.PromoManager;
import com.galtara.util.PromoResultCallback;

final class PromoMemoryCallback implements PromoResultCallback {
    /**
     * Deadline in epoch milliseconds, compared with System.currentTimeMillis; from that moment on
     * storeConfig writes nothing.
     */
    final long expiresAt;
    final Json json;
    final Array config;

    PromoMemoryCallback(long expiresAt, Json json, Array config) {
        this.expiresAt = expiresAt;
        this.json = json;
        this.config = config;
    }

    @Override
    public final void storeConfig(Object result, boolean success) {
        // Only persist the promo config while it has not expired yet
        if(System.currentTimeMillis() < this.expiresAt) {
            PromoManager.getStorage().putString("CrossPromotionService_PROMO_MEMORY_CONFIG", json.toJson(this.config, Array.class, PromoConfigParser.PromoData.PromoConfigEntry.class));
            PromoManager.getStorage().flush();
        }

    }
}
