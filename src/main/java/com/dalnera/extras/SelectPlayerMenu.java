/*
 * Builds an AndEngine menu child scene for picking one of four animated player characters, with
 * locks kept in shared preferences. The constructor loads the lock flags first, and only then
 * builds the items, because initialize reads those flags to darken locked sprites. Next and
 * previous clicks change current_player, and changePlayer then shows that one sprite and calls
 * hideBuyButton to show either the play button or the buy, coin and price items. A click on play
 * or buy either starts purchasePlayer, which spends coins and unlocks the player, or closes the
 * menu and loads the game scene with the chosen player number.
 */
package com.dalnera.extras;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.scene.MainMenuScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;

public class SelectPlayerMenu implements MenuScene.IOnMenuItemClickListener {

	/**
	 * Set in getPreferences and reset in purchasePlayer; both saveOptions overloads write through
	 * it, so it must be set before they are called.
	 */
	private SharedPreferences prefs;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private String meters = "00000";

	private MenuScene menuChildScene;

	private ResourcesManager resourcesManager;
	private Camera camera;
	/**
	 * Click IDs matched in onMenuItemClicked; purely visual items use -1, which falls to the
	 * default branch.
	 */
	private final int MENU_NEXT = 0;
	private final int MENU_PREV = 1;
	private final int MENU_BUY = 2;
	private final int MENU_PLAY = 3;

	private IMenuItem playerMenuItem;
	private IMenuItem player2MenuItem;
	private IMenuItem player3MenuItem;
	private IMenuItem player4MenuItem;

	private IMenuItem playMenuItem;
	private IMenuItem buyMenuItem;

	/**
	 * Prices are kept as text so they can be put straight into priceMenuItem, and parsed with
	 * Integer.valueOf when buying, so they must stay plain digit strings.
	 */
	private final CharSequence PRICE_PLAYER2 = "1500";
	private final CharSequence PRICE_PLAYER3 = "3500";
	private final CharSequence PRICE_PLAYER4 = "6000";

	private IMenuItem coinMenuItem;
	private TextMenuItem priceMenuItem;

	/**
	 * Always kept in 1..4 by changePlayer; player 1 has no lock flag and is treated as unlocked.
	 */
	private int current_player = 1;

	/**
	 * Boxed and null until getPreferences runs; initialize unboxes them, which is why the
	 * constructor calls getPreferences first.
	 */
	private Boolean player2_locked;
	private Boolean player3_locked;
	private Boolean player4_locked;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public SelectPlayerMenu(Camera pCamera, ResourcesManager pResourcesManager) {
		this.resourcesManager = pResourcesManager;
		this.camera = pCamera;
		getPreferences();
		initialize();
	}

	public void initialize() {
		menuChildScene = new MenuScene(camera);
		// Item positions set later are offsets from this point.
		menuChildScene.setPosition(400, 260);

		IMenuItem backMenuItem = new SpriteMenuItem(-1,
				resourcesManager.selectPlayer_background_region,
				resourcesManager.vbom);
		playerMenuItem = new AnimatedSpriteMenuItem(-1,
				resourcesManager.player1Menu_region, resourcesManager.vbom);
		player2MenuItem = new AnimatedSpriteMenuItem(-1,
				resourcesManager.player2Menu_region, resourcesManager.vbom);
		player3MenuItem = new AnimatedSpriteMenuItem(-1,
				resourcesManager.player3Menu_region, resourcesManager.vbom);
		player4MenuItem = new AnimatedSpriteMenuItem(-1,
				resourcesManager.player4Menu_region, resourcesManager.vbom);

		IMenuItem nextMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_NEXT,
						resourcesManager.next_region, resourcesManager.vbom),
				1.20f, 0.60f);
		IMenuItem prevMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_PREV,
						resourcesManager.prev_region, resourcesManager.vbom),
				1.20f, 0.60f);

		playMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_PLAY,
						resourcesManager.playMenu_region,
						resourcesManager.vbom), 1.20f, 0.60f);
		buyMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_BUY,
						resourcesManager.buyMenu_region, resourcesManager.vbom),
				1.20f, 1f);
		coinMenuItem = new SpriteMenuItem(-1,
				resourcesManager.coinPanelMenu_region, resourcesManager.vbom);
		// The six-character placeholder sets how much text this item can hold, so later prices up
		// to six digits fit.
		priceMenuItem = new TextMenuItem(-1, resourcesManager.font,
				"100000", resourcesManager.vbom);

		menuChildScene.addMenuItem(backMenuItem);
		menuChildScene.addMenuItem(nextMenuItem);
		menuChildScene.addMenuItem(prevMenuItem);
		menuChildScene.addMenuItem(playerMenuItem);
		menuChildScene.addMenuItem(player2MenuItem);
		menuChildScene.addMenuItem(player3MenuItem);
		menuChildScene.addMenuItem(player4MenuItem);
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(buyMenuItem);
		menuChildScene.addMenuItem(coinMenuItem);
		menuChildScene.addMenuItem(priceMenuItem);

		// Only player 1 and the play button stay visible, which matches the starting value of
		// current_player.
		player2MenuItem.setVisible(false);
		player3MenuItem.setVisible(false);
		player4MenuItem.setVisible(false);
		buyMenuItem.setVisible(false);
		buyMenuItem.setIgnoreUpdate(true);
		coinMenuItem.setVisible(false);
		priceMenuItem.setVisible(false);

		// Locked players are shown darkened
		if (player2_locked) {
			player2MenuItem.setColor(player2MenuItem.getRed() * 0.5f,
					player2MenuItem.getGreen() * 0.5f,
					player2MenuItem.getBlue() * 0.5f);
		}
		if (player3_locked) {
			player3MenuItem.setColor(player3MenuItem.getRed() * 0.5f,
					player3MenuItem.getGreen() * 0.5f,
					player3MenuItem.getBlue() * 0.5f);
		}
		if (player4_locked) {
			player4MenuItem.setColor(player4MenuItem.getRed() * 0.5f,
					player4MenuItem.getGreen() * 0.5f,
					player4MenuItem.getBlue() * 0.5f);
		}

		nextMenuItem.setScale(0.6f);
		prevMenuItem.setScale(0.6f);
		playMenuItem.setScale(0.50f);
		coinMenuItem.setScale(0.50f);
		priceMenuItem.setScale(0.85f);

		// Positions are set after buildAnimations so that the explicit layout below replaces the
		// menu's default arrangement.
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		backMenuItem.setPosition(0, 0);

		nextMenuItem.setPosition(150, 0);
		prevMenuItem.setPosition(-150, 0);

		priceMenuItem.setPosition(30, -90);

		playerMenuItem.setPosition(0, 10);
		player2MenuItem.setPosition(0, 16);
		player3MenuItem.setPosition(0, 11);
		player4MenuItem.setPosition(0, -1);

		playMenuItem.setPosition(0, -150);
		buyMenuItem.setPosition(5, -150);
		coinMenuItem.setPosition(-60, -86);

		menuChildScene.setOnMenuItemClickListener(this);

		// All four sprites loop at once, so a hidden one is already animating when it is shown.
		animate((AnimatedSprite) playerMenuItem);
		animate((AnimatedSprite) player2MenuItem);
		animate((AnimatedSprite) player3MenuItem);
		animate((AnimatedSprite) player4MenuItem);

	}

	public void animate(AnimatedSprite sprite) {

		// One 100 ms duration for each of frames 0 to 3; the array length must match the frame
		// range given to animate.
		final long PLAYER_ANIMATE[] = { 100, 100, 100, 100 };
		sprite.animate(PLAYER_ANIMATE, 0, 3, true);

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {

		// The MENU_BUY and MENU_PLAY branches do the same thing: a visible buy button means the
		// current player is locked.
		switch (pMenuItem.getID()) {

		case MENU_NEXT:
			current_player++;
			changePlayer();
			break;
		case MENU_PREV:
			current_player--;
			changePlayer();
			break;
		case MENU_BUY:
			if (buyMenuItem.isVisible()) {
				purchasePlayer(current_player);
			} else {
				// The child menu is cleared before the current scene handles back, and then the
				// game scene loads with current_player as the chosen character.
				SceneManager.getInstance().getCurrentScene().clearChildScene();
				SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
				SceneManager.getInstance().loadGameScene(
						resourcesManager.engine, current_player);
			}
			break;
		case MENU_PLAY:
			if (buyMenuItem.isVisible()) {
				purchasePlayer(current_player);
			} else {
				SceneManager.getInstance().getCurrentScene().clearChildScene();
				SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
				SceneManager.getInstance().loadGameScene(
						resourcesManager.engine, current_player);
			}
			break;
		default:
			// Returning false leaves clicks on decorative items unhandled, and skips the log call
			// below.
			return false;
		}
		Log.d("OLAKASE", String.valueOf(pMenuItem.getID()));

		return true;

	}

	private void changePlayer() {
		// Wraps both ways: next on player 4 gives 5, which becomes 1, and previous on player 1
		// gives 0, which becomes 4.
		if (current_player > 4) {
			current_player = 1;
		} else if (current_player < 1) {
			current_player = 4;
		}
		// Hiding all four first means exactly one sprite is visible after the switch.
		playerMenuItem.setVisible(false);
		player2MenuItem.setVisible(false);
		player3MenuItem.setVisible(false);
		player4MenuItem.setVisible(false);

		switch (current_player) {
		case 1:
			playerMenuItem.setVisible(true);
			hideBuyButton(false, 1);
			break;
		case 2:
			player2MenuItem.setVisible(true);
			hideBuyButton(player2_locked, 2);
			break;
		case 3:
			player3MenuItem.setVisible(true);
			hideBuyButton(player3_locked, 3);
			break;
		case 4:
			player4MenuItem.setVisible(true);
			hideBuyButton(player4_locked, 4);
			break;
		default:
			break;
		}

	}

	/**
	 * An unlocked player shows play only, and a locked one shows buy, coin and price. The price
	 * text is set only for players 2 to 4, so for player 1 it keeps its old text while hidden.
	 */
	private void hideBuyButton(boolean playerLocked, int numPlayer) {
		playMenuItem.setVisible(!playerLocked);
		buyMenuItem.setVisible(playerLocked);
		coinMenuItem.setVisible(playerLocked);
		priceMenuItem.setVisible(playerLocked);

		switch (numPlayer) {
		case 2:
			priceMenuItem.setText(PRICE_PLAYER2.toString());
			break;
		case 3:
			priceMenuItem.setText(PRICE_PLAYER3.toString());
			break;
		case 4:
			priceMenuItem.setText(PRICE_PLAYER4.toString());
			break;
		default:
			break;
		}

	}

	public MenuScene getMenuScene() {
		return menuChildScene;
	}

	/**
	 * A missing key counts as locked, so on a fresh install players 2 to 4 start locked.
	 */
	private void getPreferences() {
		this.prefs = resourcesManager.activity.getSharedPreferences(
				"MisPreferencias", Context.MODE_PRIVATE);
		this.player2_locked = prefs.getBoolean("player2_locked", true);
		this.player3_locked = prefs.getBoolean("player3_locked", true);
		this.player4_locked = prefs.getBoolean("player4_locked", true);

	}

	/**
	 * price stays 0 for any number outside 2..4. Then the coin check passes, but neither switch
	 * changes anything, and only changePlayer runs.
	 */
	private void purchasePlayer(int numPlayer) {
		int price = 0;
		prefs = resourcesManager.activity.getSharedPreferences(
				"MisPreferencias", Context.MODE_PRIVATE);
		int myCoins = prefs.getInt("coins", 0);
		// The cast requires the current scene to be a MainMenuScene; any other scene throws
		// ClassCastException here.
		MainMenuScene mms = (MainMenuScene) SceneManager.getInstance()
				.getCurrentScene();
		switch (numPlayer) {
		case 2:
			price = Integer.valueOf(PRICE_PLAYER2.toString());
			break;
		case 3:
			price = Integer.valueOf(PRICE_PLAYER3.toString());
			break;
		case 4:
			price = Integer.valueOf(PRICE_PLAYER4.toString());
			break;
		default:
			break;
		}
		// For example, 2000 coins buying player 2 at 1500 saves 500 coins, clears the lock flag
		// and shows formatScore(500) in the main menu.
		if (myCoins >= price) {
			switch (numPlayer) {
			case 2:
				player2_locked = false;
				this.saveOptions("player2_locked", false);
				this.saveOptions("coins",
						myCoins
								- Integer.valueOf(PRICE_PLAYER2.toString())
										.intValue());
				mms.coinText
						.setText(mms
								.formatScore(myCoins
										- Integer.valueOf(PRICE_PLAYER2
												.toString()).intValue()));
				break;
			case 3:
				player3_locked = false;
				this.saveOptions("player3_locked", false);
				this.saveOptions("coins",
						myCoins
								- Integer.valueOf(PRICE_PLAYER3.toString())
										.intValue());
				mms.coinText
						.setText(mms
								.formatScore(myCoins
										- Integer.valueOf(PRICE_PLAYER3
												.toString()).intValue()));
				break;
			case 4:
				player4_locked = false;
				this.saveOptions("player4_locked", false);
				this.saveOptions("coins",
						myCoins
								- Integer.valueOf(PRICE_PLAYER4.toString())
										.intValue());
				mms.coinText
						.setText(mms
								.formatScore(myCoins
										- Integer.valueOf(PRICE_PLAYER4
												.toString()).intValue()));
				break;
			default:
				break;
			}
			// Running changePlayer again makes hideBuyButton see the cleared flag, so it swaps the
			// buy items for the play button.
			changePlayer();
			// Doubling undoes the halving from initialize, so the bought sprite returns to full
			// colour.
			if (numPlayer == 2) {
				player2MenuItem.setColor(player2MenuItem.getRed() * 2.0f,
						player2MenuItem.getGreen() * 2.0f,
						player2MenuItem.getBlue() * 2.0f);
			} else if (numPlayer == 3) {
				player3MenuItem.setColor(player3MenuItem.getRed() * 2.0f,
						player3MenuItem.getGreen() * 2.0f,
						player3MenuItem.getBlue() * 2.0f);
			} else if (numPlayer == 4) {
				player4MenuItem.setColor(player4MenuItem.getRed() * 2.0f,
						player4MenuItem.getGreen() * 2.0f,
						player4MenuItem.getBlue() * 2.0f);
			}
		} else {
			toast("NOT ENOUGHT COINS", Toast.LENGTH_SHORT);
		}

	}

	/**
	 * commit writes synchronously before returning, so a lock flag or coin balance is stored
	 * before the next read of prefs.
	 */
	public void saveOptions(String id, boolean chec) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(id, chec);
		editor.commit();

	}

	public void saveOptions(String id, int chec) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(id, chec);
		editor.commit();

	}

	/**
	 * The Toast is posted to the Android UI thread, because this method can be reached from engine
	 * touch handling outside that thread.
	 */
	public void toast(final String pMsg, final int pLength) {
		resourcesManager.activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(resourcesManager.activity, pMsg, pLength).show();
			}
		});
	}

}
