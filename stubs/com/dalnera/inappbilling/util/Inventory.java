/* Stand-in for the store's in-app billing, which can't be had here: it answers unpaid. Only members this project calls. */
package com.dalnera.inappbilling.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	Inventory(final Map<String, Purchase> purchases) {
		mPurchaseMap.putAll(purchases);
	}

	public Purchase getPurchase(final String sku) {
		return mPurchaseMap.get(sku);
	}
}
