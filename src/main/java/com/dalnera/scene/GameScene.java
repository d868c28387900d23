package com.dalnera.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnera.extras.GameOverMenu;
import com.dalnera.extras.PowerUpsMenu;
import com.dalnera.manager.SceneManager;
import com.dalnera.pools.CoinPool2;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * A run: the chosen player runs while the ground scrolls left, takes coins and jumps the zombie
 * on a touch; the zombie meeting the player ends the run. The back key opens the power-ups menu,
 * which pauses the run, and after the run goes to the main menu.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

	/** The centre height of a 96 high sprite standing on the ground. */
	private static final float GROUND_Y = 128;
	private static final float PLAYER_X = 150;
	/** Units per update, as Coin moves. */
	private static final float SCROLL_SPEED = 5;
	private static final int COIN_INTERVAL = 60;
	private static final float JUMP_SPEED = 16;
	private static final float GRAVITY = 0.5f;
	/** Seconds that power-ups 1 to 5 keep the zombie from ending the run. */
	private static final float[] POWER_UP_SECONDS = { 5, 20, 15, 10, 30 };

	AnimatedSprite player;
	Sprite zombie;
	Text metersText;
	Text coinsText;

	private CoinPool2 coinPool;
	private ArrayList<AnimatedSprite> coins;
	private int meters;
	private int runCoins;
	private float jumpSpeed;
	private float powerUpSecondsLeft;
	private boolean gameOver;

	@Override
	public void createScene() {
		attachChild(new Sprite(400, 240, resourcesManager.background_region, vbom));

		final ITiledTextureRegion[] players = { resourcesManager.player1Menu_region,
				resourcesManager.player2Menu_region, resourcesManager.player3Menu_region,
				resourcesManager.player4Menu_region };
		player = new AnimatedSprite(PLAYER_X, GROUND_Y, players[resourcesManager.numPlayer - 1],
				vbom);
		player.animate(new long[] { 100, 100, 100, 100 }, 0, 3, true);
		attachChild(player);

		zombie = new Sprite(2 * camera.getWidth(), GROUND_Y, resourcesManager.zombie_region, vbom);
		attachChild(zombie);

		metersText = new Text(120, 450, resourcesManager.font, formatScore(0) + "m", vbom);
		coinsText = new Text(700, 450, resourcesManager.font, formatScore(0), vbom);
		attachChild(metersText);
		attachChild(coinsText);

		coinPool = new CoinPool2(resourcesManager.coin_region, vbom);
		coins = new ArrayList<AnimatedSprite>();

		setOnSceneTouchListener(this);
		// Update handlers don't run while a child scene with modal update shows: a menu pauses
		// the run.
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				updateRun(pSecondsElapsed);
			}
		});
	}

	private void updateRun(float pSecondsElapsed) {
		meters++;
		metersText.setText(formatScore(meters) + "m");
		if (powerUpSecondsLeft > 0) {
			powerUpSecondsLeft -= pSecondsElapsed;
		}

		if (player.getY() > GROUND_Y || jumpSpeed > 0) {
			jumpSpeed -= GRAVITY;
			float y = player.getY() + jumpSpeed;
			if (y <= GROUND_Y) {
				y = GROUND_Y;
				jumpSpeed = 0;
			}
			player.setPosition(PLAYER_X, y);
		}

		if (meters % COIN_INTERVAL == 0) {
			final AnimatedSprite coin = coinPool.obtainPoolItem(camera.getWidth(), GROUND_Y);
			if (!coin.hasParent()) {
				attachChild(coin);
			}
			coins.add(coin);
		}
		for (Iterator<AnimatedSprite> it = coins.iterator(); it.hasNext();) {
			final AnimatedSprite coin = it.next();
			coin.setPosition(coin.getX() - SCROLL_SPEED, coin.getY());
			final boolean taken = coin.collidesWith(player);
			if (taken) {
				runCoins++;
				coinsText.setText(formatScore(runCoins));
			}
			if (taken || coin.getX() < -coin.getWidthScaled() / 2) {
				coinPool.recyclePoolItem(coin);
				it.remove();
			}
		}

		zombie.setPosition(zombie.getX() - SCROLL_SPEED, GROUND_Y);
		if (zombie.getX() < -zombie.getWidthScaled() / 2) {
			zombie.setPosition(camera.getWidth() + zombie.getWidthScaled() / 2, GROUND_Y);
		}
		if (powerUpSecondsLeft <= 0 && zombie.collidesWith(player)) {
			endRun();
		}
	}

	private void endRun() {
		gameOver = true;
		final SharedPreferences prefs = activity.getSharedPreferences("MisPreferencias",
				Context.MODE_PRIVATE);
		prefs.edit().putInt("coins", prefs.getInt("coins", 0) + runCoins).commit();
		setChildScene(new GameOverMenu(formatScore(meters), camera, resourcesManager).getMenuScene(),
				false, true, true);
	}

	/** A touch down while the player stands on the ground makes it jump. */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown() && player.getY() <= GROUND_Y) {
			jumpSpeed = JUMP_SPEED;
			return true;
		}
		return false;
	}

	/** For a while after power-up n (1 to 5) the zombie can't end the run. */
	public void activatePowerUp(int n) {
		powerUpSecondsLeft = POWER_UP_SECONDS[n - 1];
	}

	@Override
	public void onBackKeyPressed() {
		if (gameOver) {
			SceneManager.getInstance().loadMenuScene(engine);
		} else if (hasChildScene()) {
			clearChildScene();
		} else {
			setChildScene(new PowerUpsMenu(camera, resourcesManager,
					resourcesManager.powerUps_background_region, resourcesManager.coinPanel1_region,
					resourcesManager.coinPanel2_region, resourcesManager.coinPanel3_region,
					resourcesManager.buyMenu_region, resourcesManager.x_region, true,
					resourcesManager.back_region, resourcesManager.middle_region).getMenuScene(),
					false, true, true);
		}
	}
}
