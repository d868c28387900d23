/*
 * Shows the background, a coin panel with the saved coin count, and a child menu with two items.
 * Clicking an item replaces the child menu with a sub-menu, and back either returns to the main
 * menu or closes the game. The coin count is read once, when the scene is built.
 */
package com.dalnera.scene;

import android.content.Context;

import com.dalnera.extras.SelectPlayerMenu;
import com.dalnera.extras.ShopMenu;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * The main menu: PLAY opens the player select menu and SHOP the coin shop, each in place of the
 * main menu; the coin panel shows the saved coins.
 */
public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

	/**
	 * Compile-time constants, so they hold their values even inside createScene, which runs before
	 * this class's field initializers.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_SHOP = 1;

	/**
	 * Set from createScene during BaseScene's constructor, so neither this field nor coinText may
	 * get an initializer: it would run afterwards and overwrite what createScene set.
	 */
	private MenuScene menuChildScene;

	public Text coinText;

	@Override
	public void createScene() {
		attachChild(new Sprite(400, 240, resourcesManager.background_region, vbom));
		attachChild(new Sprite(640, 440, resourcesManager.coinPanelMenu_region, vbom));
		// The same "MisPreferencias" file that a run adds its coins to; a missing count reads as 0
		// and shows as 00000.
		int coins = activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE)
				.getInt("coins", 0);
		coinText = new Text(730, 440, resourcesManager.font, formatScore(coins), vbom);
		attachChild(coinText);
		createMenuChildScene();
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		// Centred on the 800x480 camera.
		menuChildScene.setPosition(400, 240);

		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY,
				resourcesManager.play_region, vbom), 1.2f, 1f);
		final IMenuItem shopMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHOP,
				resourcesManager.store_region, vbom), 1.2f, 1f);

		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(shopMenuItem);
		menuChildScene.buildAnimations();
		// With no background, the main scene's sprites stay visible behind the items.
		menuChildScene.setBackgroundEnabled(false);

		// PLAY sits at the menu's origin and SHOP 110 units below it.
		playMenuItem.setPosition(0, 0);
		shopMenuItem.setPosition(0, -110);

		menuChildScene.setOnMenuItemClickListener(this);
		// Not modal for drawing, so the background and coin panel stay drawn, but modal for
		// updates and touches, so the main scene gets neither while a menu shows.
		setChildScene(menuChildScene, false, true, true);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			// Each click builds a new sub-menu in the child slot; the main menu object stays in
			// menuChildScene so back can restore it.
			setChildScene(new SelectPlayerMenu(camera, resourcesManager).getMenuScene(), false,
					true, true);
			return true;
		case MENU_SHOP:
			setChildScene(new ShopMenu(camera, resourcesManager,
					resourcesManager.shop_background_region, resourcesManager.coinPanel1_region,
					resourcesManager.coinPanel2_region, resourcesManager.coinPanel3_region,
					resourcesManager.buyMenu_region, resourcesManager.x_region, true,
					resourcesManager.back_region, resourcesManager.middle_region).getMenuScene(),
					false, true, true);
			return true;
		default:
			return false;
		}
	}

	/**
	 * With the main menu showing the game closes; with a sub-menu open, or none (the player select
	 * menu clears it before it calls this), the main menu comes back.
	 */
	@Override
	public void onBackKeyPressed() {
		// An identity test: only the original main menu counts, so a sub-menu or a null child
		// scene falls to the else branch.
		if (getChildScene() == menuChildScene) {
			activity.finish();
		} else {
			setChildScene(menuChildScene, false, true, true);
		}
	}

	/**
	 * Goes through the ad service that GameActivity makes while loading resources.
	 */
	public void showInterstitial() {
		activity.adService.showRichMediaInterstitialAd();
	}
}
