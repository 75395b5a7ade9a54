/*
 * Checks how IabResult turns response codes into messages and how Inventory looks items up, with
 * its maps filled by hand and no store.
 */
package com.me.bubbles.inappbilling.util;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;

public class IabTest {
    @Test
    public void resultsDescribeTheirResponse() {
        // A null or blank message is replaced by the code's description, while a real message gets
        // the code appended, and code 42 is described as 42:Unknown.
        assertEquals("IabResult: Billing Unavailable", new IabResult(3, null).toString());
        assertEquals("User Canceled", new IabResult(1, "  ").message);
        assertEquals("Error (response: 42:Unknown)", new IabResult(42, "Error").message);
    }

    @Test
    public void inventoryLooksUpDetailsBySkuAndPurchasesByType() throws JSONException {
        Inventory inventory = new Inventory();
        inventory.skuDetailsMap.put("coins.small", new SkuDetails("inapp", "{\"price\":\"2,99 €\"}"));
        inventory.purchaseMap.put("free_ads", new Purchase("inapp", "{\"productId\":\"free_ads\"}"));
        inventory.purchaseMap.put("vip", new Purchase("subs", "{\"productId\":\"vip\"}"));
        assertEquals("2,99 €", inventory.getSkuDetails("coins.small").price);
        // Details and purchases are separate maps: free_ads is purchased but has no details.
        assertNull(inventory.getSkuDetails("free_ads"));
        assertEquals(Arrays.asList("free_ads"), inventory.getSkusOfType("inapp"));
        assertEquals(Arrays.asList("vip"), inventory.getSkusOfType("subs"));
    }
}
