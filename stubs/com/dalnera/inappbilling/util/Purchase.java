/* Stand-in for the store's in-app billing, which can't be had here: it answers unpaid. Only members this project calls. */
package com.dalnera.inappbilling.util;

public class Purchase {
	private final String mSku;

	public Purchase(final String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
