/*
 * Tests promotion config loading against a local HTTP server that serves the stubs/promoserver
 * folder. address starts the harness and, on first use only, the shared static server. load then
 * sets the URL as the promo.config property, empties the parser's promotions, writes a stored
 * config and runs PromoConfigParser.load through GameHarness. find looks promotions up by name
 * afterwards, and stop resets the stored config and shuts the server down after the class.
 */
package com.galtara.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.galtara.popper.GameHarness;
import com.galtara.popper.PromoManager;
import com.galtara.services.PromoConfigParser.PromoConfigData;
import com.galtara.services.PromoConfigParser.PromoData.PromoConfigEntry;
import com.sun.net.httpserver.HttpServer;

import promoserver.PromoServer;

public class PromoConfigTest {
    static HttpServer server;

    /** Loads the stand-in server's config; the exit screen and popup tests use it. */
    public static void serveConfig() {
        load(address("/config.json"), "[]");
        // Loading completes later, so this polls until the served promotion named level appears.
        GameHarness.waitFor(() -> find("level") != null);
    }

    static String address(String path) {
        GameHarness.start();
        try {
            // Port 0 lets the system pick a free port; the real one is read back below.
            server = server != null ? server : PromoServer.start(0, "stubs/promoserver");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Stores the given config, clears the promotions and loads them. */
    static void load(String address, String stored) {
        System.setProperty("promo.config", address);
        GameHarness.run(() -> {
            // Emptied first so that a promotion left from an earlier load cannot satisfy find.
            PromoConfigParser.promos = new Array<PromoConfigData>();
            PromoManager.getStorage().putString(PromoConfigParser.MEMORY_CONFIG, stored).flush();
            PromoConfigParser.load();
        });
    }

    static PromoConfigData find(String key) {
        return GameHarness.call(() -> PromoConfigParser.findPromo(key));
    }

    @AfterClass
    public static void stop() {
        // An empty stored config is left for later classes, and nulling server lets a later
        // address call start a new one.
        GameHarness.run(() -> PromoManager.getStorage().putString(PromoConfigParser.MEMORY_CONFIG, "[]").flush());
        server.stop(0);
        server = null;
    }

    @Test
    public void servedConfigIsFetchedParsedAndStoredOnceTheStoredOneExpired() {
        // expires:1 is long past, so the stored kept entry must be dropped and the served config
        // fetched.
        load(address("/config.json"), "[{name:kept,image:promo.png,expires:1}]");
        GameHarness.waitFor(() -> find("level") != null);
        assertNull(find("kept"));
        PromoConfigData promo = find("level");
        assertEquals("Stand-in promotion", promo.label);
        assertEquals("http://127.0.0.1:8765/promo.png", GameHarness.call(() -> promo.getPromo().url));
        assertEquals(300f, GameHarness.call(() -> promo.getGraphics().image.getHeight()), 0f);

        PromoConfigEntry stored = ((Array<PromoConfigEntry>) PromoConfigParser.json.fromJson(Array.class, PromoConfigEntry.class,
                PromoManager.getPreferences().getString(PromoConfigParser.MEMORY_CONFIG, "[]"))).first();
        assertTrue("level".equals(stored.name) && stored.expires > System.currentTimeMillis());
    }

    @Test
    public void storedConfigIsUsedWhileItHasNotExpired() {
        // An expiry one minute (60000 ms) from now keeps the stored entry valid, so level is never
        // fetched.
        load(address("/config.json"), "[{name:kept,image:promo.png,expires:" + (System.currentTimeMillis() + 60000) + "}]");
        GameHarness.waitFor(() -> find("kept") != null);
        assertNull(find("level"));
    }

    @Test
    public void errorAnswerOrRefusedConnectionLeavesNoPromotions() throws Exception {
        byte[] config = Files.readAllBytes(Paths.get("stubs/promoserver/config.json"));
        String failing = address("/failing");
        server.createContext("/failing", exchange -> {
            exchange.sendResponseHeaders(503, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        // First a 503 that carries a valid config, then port 1 on loopback, where the connection
        // is expected to be refused.
        for (String url : new String[] {failing, "http://127.0.0.1:1/config.json"}) {
            load(url, "[]");
            // No condition marks the end of a failed load, so a fixed second is allowed before
            // checking.
            Thread.sleep(1000);
            assertNull(GameHarness.call(PromoConfigParser::getConfig));
        }
    }
}
