/*
 * Checks the coin shop opened from the main menu: the three packs and their prices, the billing
 * messages logged while it sets up, the toast a buy gives, and that closing it returns the main
 * menu. A second test checks that an owned coins purchase is consumed once across two openings.
 */
package com.dalnera.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.GameActivity;
import com.dalnera.Play;
import com.dalnera.inappbilling.util.IabHelper;
import com.dalnera.inappbilling.util.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopMenuTest {

	/**
	 * The messages logged under the billing tag, in order.
	 */
	private static List<String> billingLog() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("com.dalnera.inappbilling")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void shopShowsPacksAnswersBuyAndCloses() {
		Play.launch(0);
		Play.click("gfx/store.png");
		assertTrue(Play.shown().containsAll(Arrays.asList("gfx/coin_panel1.png", "gfx/coin_panel2.png",
				"gfx/coin_panel3.png", "gfx/buy.png", "5,000", "7,500", "10,500", "gfx/x.png")));
		// Opening the shop sets up billing and queries the inventory, logging these three lines in
		// this order.
		assertEquals(Arrays.asList("In-app Billing is set up OK", "Query inventory finished.",
				"Query inventory was successful."), billingLog());

		Play.click("gfx/buy.png");
		assertEquals("COIN SHOP CLOSED - COMING SOON", ShadowToast.getTextOfLatestToast());

		Play.click("gfx/x.png");
		assertEquals(Arrays.asList("gfx/play.png", "gfx/store.png"), Play.shown());
	}

	@Test
	public void ownedCoins1PurchaseIsConsumedOnce() {
		// Registers an owned coins1 purchase before launch so the inventory query can find it.
		IabHelper.putOwnedPurchase(new Purchase("zombies.run.coins1"));
		GameActivity activity = Play.launch(0);
		Play.click("gfx/store.png");
		Play.back(activity);
		Play.click("gfx/store.png");

		// Across both openings the consume message must appear exactly once.
		assertEquals(1, billingLog().stream().filter("We pruchased coins1. Consuming it."::equals).count());
	}
}
