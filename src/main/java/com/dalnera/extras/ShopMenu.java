/*
 * Builds an AndEngine menu scene that shows three coin packs, each with a buy button and a price
 * label, plus a close button, and connects it to Google Play in-app billing through an IabHelper
 * kept on ResourcesManager. The constructor loads shared preferences and then calls initialize,
 * which starts billing setup and lays out the scene. When the asynchronous setup succeeds,
 * queryInventory runs and consumes any owned coins1 purchase. Clicks come back to
 * onMenuItemClicked, where the buy buttons show a toast and the close button forwards a back press
 * to the current scene. A purchase started by purchaseItem is consumed on success, and
 * mConsumeFinishedListener logs which SKU was consumed.
 */
package com.dalnera.extras;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.dalnera.inappbilling.util.IabHelper;
import com.dalnera.inappbilling.util.IabResult;
import com.dalnera.inappbilling.util.Inventory;
import com.dalnera.inappbilling.util.Purchase;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ShopMenu implements MenuScene.IOnMenuItemClickListener {

	private Camera camera;
	private ResourcesManager resourcesManager;
	private MenuScene menuChildScene;

	/**
	 * These IDs are matched in onMenuItemClicked. Decorative items are created with -1, so they
	 * reach the default branch and their clicks are not handled.
	 */
	private final int MENU_BUY1 = 0, MENU_BUY2 = 1, MENU_BUY3 = 2,
			MENU_EXIT = 3;

	private final CharSequence PRICE_COINS1 = "5,000", PRICE_COINS2 = "7,500",
			PRICE_COINS3 = "10,500";

	private final boolean backEnabled;

	/**
	 * Each region is assigned once in the constructor. backgroundBack and backgroundMiddle may be
	 * null, and in that case the layered background is skipped.
	 */
	private final ITextureRegion background, backgroundBack, backgroundMiddle,
			coinPanel1,
			coinPanel2, coinPanel3, buyButton,
			xButton;

	private SharedPreferences prefs; // las preferencias compartidas

	// IN APP BILLING ----------------------------------------------------------

	private final String SKU_COINS1 = "zombies.run.coins1",
			SKU_COINS2 = "zombies.run.coins2", SKU_COINS3 = "zombies.run.coins3";

	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	private final static String TAG = "com.dalnera.inappbilling";
	static final String ITEM_SKU = "android.test.purchased";

	/**
	 * Shared by purchaseItem as the consume callback. It returns early if mHelper has been cleared
	 * before the consume finishes, so a late callback does not run against a missing helper.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			// if we were disposed of in the meantime, quit.
			if (resourcesManager.mHelper == null)
				return;

			if (result.isSuccess()) {
				// successfully consumed
				Log.d(TAG, "CONSUME LISTENER: OK!");

				// An SKU that matches none of the three constants falls through without a log
				// line.
				if (purchase.getSku().equals(SKU_COINS1)) {
					Log.d(TAG, "COINS 1 ACHIEVED!!");
				} else if (purchase.getSku().equals(SKU_COINS2)) {
					Log.d(TAG, "COINS 2 ACHIEVED!!");
				} else if (purchase.getSku().equals(SKU_COINS3)) {
					Log.d(TAG, "COINS 3 ACHIEVED!!");
				}
			} else {
				Log.d(TAG, "CONSUME LISTENER: BAD :(");
			}
		}
	};

	// CONSTRUCTOR
	public ShopMenu(Camera pCamera, ResourcesManager pResourcesManager,
			ITextureRegion pBackground, ITextureRegion pCoinPanel1,
			ITextureRegion pCoinPanel2, ITextureRegion pCoinPanel3,
			ITextureRegion pBuyButton, ITextureRegion pXbutton,
			boolean pBackEnabled, ITextureRegion pBackgroundBack,
			ITextureRegion pBackgroundMiddle) {

		background = pBackground;
		coinPanel1 = pCoinPanel1;
		coinPanel2 = pCoinPanel2;
		coinPanel3 = pCoinPanel3;
		buyButton = pBuyButton;
		xButton = pXbutton;
		resourcesManager = pResourcesManager;
		backEnabled = pBackEnabled;
		backgroundBack = pBackgroundBack;
		backgroundMiddle = pBackgroundMiddle;
		camera = pCamera;

		// Preferences are loaded before anything else, so saveOptions has a non-null prefs object
		// to edit.
		getPreferences();
		initialize();
	}

	public void initialize() {

		// Billing setup only starts here, and its callbacks arrive later on their own, so the
		// scene is built without waiting for billing.
		initialize_IABilling();

		menuChildScene = new MenuScene(camera);
		// The setPosition calls below on the child items use offsets from this point, for example
		// (-140, 115) for the first coin panel.
		menuChildScene.setPosition(400f, 240f);

		IMenuItem backMenuItem = new SpriteMenuItem(-1, background,
				resourcesManager.vbom);
		IMenuItem coin1 = new SpriteMenuItem(-1, coinPanel1,
				resourcesManager.vbom);

		IMenuItem coin2 = new SpriteMenuItem(-1, coinPanel2,
				resourcesManager.vbom);

		IMenuItem coin3 = new SpriteMenuItem(-1, coinPanel3,
				resourcesManager.vbom);

		IMenuItem buy1 = new SpriteMenuItem(MENU_BUY1, buyButton,
				resourcesManager.vbom);

		IMenuItem buy2 = new SpriteMenuItem(MENU_BUY2, buyButton,
				resourcesManager.vbom);

		IMenuItem buy3 = new SpriteMenuItem(MENU_BUY3, buyButton,
				resourcesManager.vbom);

		IMenuItem x_button = new SpriteMenuItem(MENU_EXIT, xButton,
				resourcesManager.vbom);

		TextMenuItem price1 = new TextMenuItem(-1, resourcesManager.font,
				PRICE_COINS1, resourcesManager.vbom);

		TextMenuItem price2 = new TextMenuItem(-1, resourcesManager.font,
				PRICE_COINS2, resourcesManager.vbom);

		TextMenuItem price3 = new TextMenuItem(-1, resourcesManager.font,
				PRICE_COINS3, resourcesManager.vbom);

		IMenuItem backgroundMenuItem = null;
		IMenuItem backgroundMiddleMenuItem = null;

		// Si el menú tiene imagen de fondo, atrás y en el centro -----------
		if (backEnabled && backgroundMiddle != null && backgroundBack != null) {
			backgroundMenuItem = new SpriteMenuItem(-1, backgroundBack,
					resourcesManager.vbom);
			backgroundMiddleMenuItem = new SpriteMenuItem(-1, backgroundMiddle,
					resourcesManager.vbom);

			menuChildScene.addMenuItem(backgroundMenuItem);
			menuChildScene.addMenuItem(backgroundMiddleMenuItem);
		}

		menuChildScene.addMenuItem(backMenuItem);
		menuChildScene.addMenuItem(coin1);
		menuChildScene.addMenuItem(coin2);
		menuChildScene.addMenuItem(coin3);
		menuChildScene.addMenuItem(buy1);
		menuChildScene.addMenuItem(buy2);
		menuChildScene.addMenuItem(buy3);
		menuChildScene.addMenuItem(price1);
		menuChildScene.addMenuItem(price2);
		menuChildScene.addMenuItem(price3);
		menuChildScene.addMenuItem(x_button);

		// Positions and scales are set after this call, so the coordinates below are the ones the
		// items end with.
		menuChildScene.buildAnimations();

		// With the scene background disabled, whatever lies behind the menu stays visible around
		// the panels.
		menuChildScene.setBackgroundEnabled(false);
		x_button.setScale(0.5f);
		coin1.setScale(0.75f);
		coin2.setScale(0.75f);
		coin3.setScale(0.75f);

		if (backgroundMenuItem != null && backgroundMiddleMenuItem != null) {
			backgroundMenuItem.setPosition(0, 0);
			backgroundMiddleMenuItem.setPosition(0, 0);
		}
		backMenuItem.setPosition(0, 0);
		// The three rows sit at y = 115, 0 and -115. In each row the coin image is at x = -140,
		// the price at x = 0 (5 for the third row) and the buy button at x = 150.
		coin1.setPosition(-140, 115);
		coin2.setPosition(-140, 0);
		coin3.setPosition(-140, -115);
		buy1.setPosition(150, 115);
		buy2.setPosition(150, 0);
		buy3.setPosition(150, -115);
		price1.setPosition(0, 115);
		price2.setPosition(0, 0);
		price3.setPosition(5, -115);
		x_button.setPosition(-210, 190);
		menuChildScene.setOnMenuItemClickListener(this);

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Returning true marks the click as consumed. Returning false lets the menu scene treat it
		// as unhandled.
		switch (pMenuItem.getID()) {
		case MENU_BUY1:
			toast("COIN SHOP CLOSED - COMING SOON", Toast.LENGTH_LONG);
			return true;
		case MENU_BUY2:
			toast("COIN SHOP CLOSED - COMING SOON", Toast.LENGTH_LONG);
			return true;
		case MENU_BUY3:
			toast("COIN SHOP CLOSED - COMING SOON", Toast.LENGTH_LONG);
			return true;
		case MENU_EXIT:
			// Back sobre la escena
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		default:
			return false;
		}
	}

	// GETTERS and SETTERS -------------------------------------------------------------------------------------

	public MenuScene getMenuScene() {
		return menuChildScene;
	}

	// GUARDAR PREFERENCIAS -----------------------------------------------------------

	private void getPreferences() {
		// Private mode keeps the preference file readable only by this app.
		prefs = (resourcesManager.activity.getSharedPreferences(
				"MisPreferencias", Context.MODE_PRIVATE));
	}

	/**
	 * Stores one int under the given key. commit writes synchronously and returns only after the
	 * write finishes.
	 */
	public void saveOptions(String id, int optionSelected) {
		// Obtenemos las preferencias
		SharedPreferences.Editor preferencias = prefs.edit();
		preferencias.putInt(id, optionSelected);
		preferencias.commit();
	}

	// IN APP BILLING
	// -------------------------------------------------------------------

	private void initialize_IABilling() {
		// Create the helper, passing it our context and the public key to
		// verify signatures with

		resourcesManager.mHelper = new IabHelper(resourcesManager.activity,
				base64EncodedPublicKey);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.

		resourcesManager.mHelper
				.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					// The inventory query runs only when setup reports success. A failed setup is
					// logged and nothing else happens.
					public void onIabSetupFinished(IabResult result) {

						if (!result.isSuccess()) {
							// Oh noes, there was a problem.
							Log.d(TAG, "In-app Billing setup failed: " + result);
						} else {
							// Hooray, IAB is fully set up. Now, let's get an
							// inventory of stuff we own.
							Log.d(TAG, "In-app Billing is set up OK");
							queryInventory();
						}
					}
				});
	}

	/**
	 * pSKU is final so the callback can compare the returned purchase against it. pNumItem is
	 * passed as the purchase request code.
	 */
	private void purchaseItem(final String pSKU, int pNumItem) {

		resourcesManager.mHelper.launchPurchaseFlow(resourcesManager.activity,
				pSKU, pNumItem,
				new IabHelper.OnIabPurchaseFinishedListener() {
					public void onIabPurchaseFinished(IabResult result,
							Purchase info) {

						// A failed purchase is only logged. Consumption is requested only when the
						// result succeeds and the returned SKU equals the requested one.
						if (result.isFailure()) {
							Log.d("com.dalnera.inappbilling",
									"ERROR PURCHASING " + result.getMessage());
						} else if (info.getSku().equals(pSKU)) {

							// Consuming the purchase is what lets the same coin pack be bought
							// again later. mConsumeFinishedListener receives the outcome.
							resourcesManager.mHelper.consumeAsync(info,
									mConsumeFinishedListener);
							Log.d(TAG, "PURCHASE LISTENER: OK!");

						}

					}
				}, "");
	}

	private void queryInventory() {
		resourcesManager.mHelper
				.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
					public void onQueryInventoryFinished(IabResult result,
							Inventory inv) {
						Log.d(TAG, "Query inventory finished.");

						// Returning here keeps inv from being read when the query failed.
						if (result.isFailure()) {
							// handle error
							Log.d(TAG, "Failed to query inventory: " + result);
							return;
						} else {
							Log.d(TAG, "Query inventory was successful.");

							// Check for items we own.
						}

						// Only the coins1 SKU is checked. Any owned purchase of it is consumed so
						// that it can be bought again.
						Purchase gasPurchase = inv
								.getPurchase("zombies.run.coins1");

						if (gasPurchase != null) {
							Log.d(TAG, "We pruchased coins1. Consuming it.");
							resourcesManager.mHelper.consumeAsync(
									inv.getPurchase("zombies.run.coins1"), null);
						}

					}
				});
	}

	public void toast(final String pMsg, final int pLength) {

		// Toasts must be created on the Android UI thread, so the call is posted there rather than
		// run on the engine thread that delivers menu clicks.
		resourcesManager.activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(resourcesManager.activity, pMsg, pLength).show();

			}
		});
	}

}
