/*
 * Plain data record for a shop offer. It is made through a builder that starts with the
 * "shop/coin" image and an empty extras map.
 */
package com.galtara.shop;

import java.util.HashMap;
import java.util.Map;

public final class ShopItem  {

	public String id;
	public String imagePath;
	public String price;
	public int coins;
	public int bonus;
	public boolean featured;
	public Map<String, Integer> extras;
	

	public static final class ShopItemBuilder {
		private ShopItem item;

		public ShopItemBuilder() {
			item = new ShopItem();
			item.imagePath = "shop/coin";
			item.extras = new HashMap<String, Integer>();
		}

		public final ShopItemBuilder setCoins(int value) {
			item.coins = value;
			return this;
		}


		public final ShopItemBuilder setImagePath(String value) {
			item.imagePath = value;
			return this;
		}

		public final ShopItemBuilder setPrice(String value) {
			item.price = value;
			return this;
		}


		/**
		 * Returns a fresh copy with its own extras map, so one builder can be reused and later
		 * setter calls change only items built afterwards. id, bonus and featured have no setters
		 * here, so built items keep null, 0 and false.
		 */
		public final ShopItem build() {
			ShopItem source = item;
			ShopItem target = new ShopItem();
			target.id = source.id;
			target.imagePath = source.imagePath;
			target.price = source.price;
			target.coins = source.coins;
			target.bonus = source.bonus;
			target.featured = source.featured;
			target.extras = new HashMap<String, Integer>();
			for (String key : source.extras.keySet()) {
				target.extras.put(key, source.extras.get(key));
			}
			
			return target;
		}
	}
}
