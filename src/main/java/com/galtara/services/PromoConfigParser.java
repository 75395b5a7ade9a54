package com.galtara.services;

import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.utils.a_2;

/** The cross-promotion config: the promotions that the game may show. */
public final class PromoConfigParser {
    static a_2<PromoConfigData> promos = new a_2<PromoConfigData>();

    public static void load() {
    }

    public static PromoConfigData getConfig() {
        return promos.size > 0 ? promos.first() : null;
    }

    public static PromoConfigData findPromo(String key) {
        for (PromoConfigData promo : promos) {
            if (key.equals(promo.name)) {
                return promo;
            }
        }
        return null;
    }

    public static void parseConfig(String config) {
    }

    public static final class PromoConfigData {
        public String label;
        public String name;
        Promo promo;
        PromoGraphics graphics;

        public Promo getPromo() {
            return promo;
        }

        public PromoGraphics getGraphics() {
            return graphics;
        }

        public static final class Promo {
            public String url;
            public c image;
        }

        public static final class PromoGraphics {
            public c image;
        }
    }

    public static final class PromoData {
        public static final class PromoConfigEntry {
            public String name;
            public String label;
            public String url;
            public String image;
        }
    }
}
