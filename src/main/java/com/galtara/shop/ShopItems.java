/*
 * Builds the shop catalogue on the first lookup. Entries from data/shop-items.json are merged in
 * when the file exists, then six built-in coin packs are put under fixed keys, replacing any
 * loaded entries with the same keys. The first lookup also registers a ShopKeysRegistrar with the
 * billing service, so product details are queried once billing setup finishes.
 */
package com.galtara.shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.SerializationException;
import com.galtara.services.AdsConfig;
import com.galtara.services.BillingService;

import java.util.HashMap;
import java.util.Map;

public final class ShopItems {
	public static ShopItems instance;
	protected Map<String, ShopItem> items;


	protected ShopItems() {
		if (items == null) {
            items = new HashMap<String, ShopItem>();
        }

        FileHandle src = Gdx.files.internal("data/shop-items.json");

        if (src.exists()) {
			try {
                Map<String, ShopItem> loadedItems = new Json().fromJson(HashMap.class, src);
				if (loadedItems != null) {
					items.putAll(loadedItems);
				}
			} catch (SerializationException e) {
				Gdx.app.error("com.galtara.shop.ShopItemsHandler", e.getMessage());
				if (AdsConfig.isDebug()) {
					throw e;
				}
			}
		}

		if (items == null) {
            items = new HashMap<String, ShopItem>();
        }


		// One builder is reused; each build returns a separate copy, so the six items share no
		// state.
		ShopItem.ShopItemBuilder builder =  new ShopItem.ShopItemBuilder();
		ShopItem item1 = builder.setCoins(200).setPrice("1.49$").setImagePath("popups/shop/item1").build();
		ShopItem item2 = builder.setCoins(450).setPrice("2.99$").setImagePath("popups/shop/item2").build();
		ShopItem item3 = builder.setCoins(1700).setPrice("9.99$").setImagePath("popups/shop/item3").build();
		ShopItem item4 = builder.setCoins(3600).setPrice("19.99$").setImagePath("popups/shop/item4").build();
		ShopItem item5 = builder.setCoins(10000).setPrice("49.99$").setImagePath("popups/shop/item5").build();
		ShopItem item6 = builder.setCoins(25000).setPrice("99.99$").setImagePath("popups/shop/item6").build();

		items.put("coins.xsmall", item1);
		items.put("coins.small", item2);
		items.put("coins.normal", item3);
		items.put("coins.large", item4);
		items.put("coins.xlarge", item5);
		items.put("coins.xxlarge", item6);
	}
	

    public static ShopItem getItem(String itemKey) {
		if (instance == null) {
            instance = new ShopItems();
            ShopKeysRegistrar registrar = new ShopKeysRegistrar();
            BillingService.getInstance().addSetupListener(registrar);
		}

		// Unknown keys return null; e.g. "coins.large" yields the 3600-coin item priced "19.99$".
		ShopItem item = instance.items.get(itemKey);
		return item;
	}
}
