/*
 * Loads the cross-promotions. load reuses the config stored in preferences under MEMORY_CONFIG
 * while its first entry has not expired, and otherwise fetches it over HTTP. parseConfig stamps a
 * fresh expiry on a fetched answer. Either way, loadImages fetches each entry's image and, once
 * every image is a texture, publishes the list as promos and hands it to a PromoMemoryCallback.
 * getConfig and findPromo read that list.
 */
package com.galtara.services;

import java.net.URI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.galtara.popper.PromoManager;
import com.galtara.util.PromoResultCallback;

/**
 * The cross-promotion config: the promotions that the game may show. The config server's address is
 * the system property promo.config; image names in the config are read relative to it.
 */
public final class PromoConfigParser {
    static final String MEMORY_CONFIG = "CrossPromotionService_PROMO_MEMORY_CONFIG";
    /** How long a fetched config is kept: one day. */
    static final long MEMORY_TIME = 24L * 60 * 60 * 1000;
    static final Json json = new Json();
    /**
     * Replaced whole once all of a batch's images are ready, so readers see either the old list or
     * the full new one.
     */
    static Array<PromoConfigData> promos = new Array<PromoConfigData>();

    /** Uses the stored config while it has not expired, else asks the config server. */
    public static void load() {
        // When nothing is stored the read gives "[]", an empty array, which falls through to the
        // fetch.
        Array<PromoData.PromoConfigEntry> stored = json.fromJson(Array.class, PromoData.PromoConfigEntry.class,
                PromoManager.getPreferences().getString(MEMORY_CONFIG, "[]"));
        // Only the first entry's expiry is checked; parseConfig gives every entry the same one.
        if (stored.size > 0 && System.currentTimeMillis() < stored.first().expires) {
            loadImages(stored, new PromoMemoryCallback(stored.first().expires, json, stored));
        } else {
            // The HTTP answer goes to PromoHttpCallback.
            Gdx.net.sendHttpRequest(request(null), new PromoHttpCallback());
        }
    }

    public static PromoConfigData getConfig() {
        // Null until a batch finishes loading.
        return promos.size > 0 ? promos.first() : null;
    }

    public static PromoConfigData findPromo(String key) {
        for (PromoConfigData promo : promos) {
            // Entries with a null name never match.
            if (key.equals(promo.name)) {
                return promo;
            }
        }
        return null;
    }

    /** Builds the promotions from the server's answer, a JSON array of PromoConfigEntry. */
    public static void parseConfig(String config) {
        Array<PromoData.PromoConfigEntry> entries = json.fromJson(Array.class, PromoData.PromoConfigEntry.class, config);
        // Every entry gets the same expiry, now plus one day, so load later treats the whole batch
        // as fresh or stale together.
        long expiresAt = System.currentTimeMillis() + MEMORY_TIME;
        for (PromoData.PromoConfigEntry entry : entries) {
            entry.expires = expiresAt;
        }
        loadImages(entries, new PromoMemoryCallback(expiresAt, json, entries));
    }

    /** A request for the config (name null) or for a file named relative to it. */
    static Net.HttpRequest request(String name) {
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
        // Without the property, a built-in default address is used.
        String config = System.getProperty("promo.config", "http://127.0.0.1:8765/config.json");
        // A relative name resolves against the config's address, so "img/a.png" under
        // ".../promo/config.json" becomes ".../promo/img/a.png".
        request.setUrl(name == null ? config : URI.create(config).resolve(name).toString());
        return request;
    }

    /** Fetches each entry's image; once all are ready they become the promotions and the callback hears it. */
    static void loadImages(final Array<PromoData.PromoConfigEntry> entries, final PromoResultCallback callback) {
        // The list is in entry order and complete from the start; only the regions fill in later.
        final Array<PromoConfigData> loaded = new Array<PromoConfigData>();
        for (PromoData.PromoConfigEntry entry : entries) {
            final PromoConfigData promo = new PromoConfigData();
            promo.name = entry.name;
            promo.label = entry.label;
            promo.url = entry.url;
            loaded.add(promo);
            Gdx.net.sendHttpRequest(request(entry.image), new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse response) {
                    // A non-200 answer, or a failed request, only logs and leaves that entry's
                    // region null, so this batch does not replace promos.
                    if (response.getStatus().getStatusCode() != HttpStatus.SC_OK) {
                        Logger.logMessage("Promotion image error code:" + response.getStatus().getStatusCode());
                        return;
                    }
                    final byte[] bytes = response.getResult();
                    // The texture has to be made on the render thread, so the bytes are decoded
                    // there.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                            promo.region = new TextureRegion(new Texture(pixmap));
                            promo.region.flip(false, true);
                            // The pixmap is freed once its pixels are in the texture.
                            pixmap.dispose();
                            // Each arriving image checks whether every region is set; the last one
                            // to arrive publishes the list and tells the callback.
                            for (PromoConfigData each : loaded) {
                                if (each.region == null) {
                                    return;
                                }
                            }
                            promos = loaded;
                            callback.storeConfig(loaded, true);
                        }
                    });
                }

                @Override
                public void failed(Throwable t) {
                    Logger.logException(t);
                }

                @Override
                public void cancelled() {
                }
            });
        }
    }

    public static final class PromoConfigData {
        public String label;
        public String name;
        String url;
        TextureRegion region;

        /** The link and a new image of the promotion, for a panel that may be sized at will. */
        public Promo getPromo() {
            Promo promo = new Promo();
            promo.url = url;
            promo.image = new Image(region);
            return promo;
        }

        public PromoGraphics getGraphics() {
            PromoGraphics graphics = new PromoGraphics();
            graphics.image = new Image(region);
            return graphics;
        }

        public static final class Promo {
            public String url;
            public Image image;
        }

        public static final class PromoGraphics {
            public Image image;
        }
    }

    public static final class PromoData {
        /** One promotion as the server and the storage hold it; expires is set when it is fetched. */
        public static final class PromoConfigEntry {
            public String name;
            public String label;
            public String url;
            public String image;
            public long expires;
        }
    }
}
