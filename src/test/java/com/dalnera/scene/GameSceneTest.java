/*
 * Runs the game scene under Robolectric by stepping the main looper. The tests check how the
 * zombie ends a run, that a jump clears the zombie, and that a coin counts once. startRun skips
 * the menus and builds the run straight through SceneManager, with numPlayer picking the strip.
 */
package com.dalnera.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnera.GameActivity;
import com.dalnera.Play;
import com.dalnera.manager.SceneManager;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	static GameScene startRun(GameActivity activity, int numPlayer) {
		SceneManager.getInstance().loadGameScene(activity.getEngine(), numPlayer);
		return (GameScene) Play.scene();
	}

	@Test
	public void zombieEndsRunThenPlayAgainOrMenu() {
		GameActivity activity = Play.launch(100);
		GameScene run = startRun(activity, 3);
		assertEquals("gfx/player3.png", run.player.toString());
		assertTrue(run.player.isAnimationRunning());
		// Six seconds let the zombie reach the player and end the run.
		Play.run(6000);

		int runCoins = Integer.parseInt(run.coinsText.getText().toString());
		assertTrue(runCoins > 0);
		// The run's coins are added to the 100 saved at launch.
		assertEquals(100 + runCoins, Play.prefs().getInt("coins", 0));
		// The game over menu shows the distance as the run's meters text with a space before it.
		assertTrue(Play.shown().contains(" " + run.metersText.getText()));
		CharSequence meters = run.metersText.getText();
		Play.run(1000);
		// The game over menu is modal for updates, so the distance stays the same for another
		// second.
		assertEquals(meters, run.metersText.getText());

		// Play on game over builds a new run with the same player, 3.
		Play.click("gfx/play.png");
		GameScene again = (GameScene) Play.scene();
		assertNotSame(run, again);
		assertEquals("gfx/player3.png", again.player.toString());

		Play.run(6000);
		Play.click("gfx/menu.png");
		assertTrue(Play.scene() instanceof MainMenuScene);
		// Leaving for the main menu shows an interstitial, which AdService logs.
		assertTrue(ShadowLog.getLogsForTag("AdService").stream().anyMatch(log -> log.msg.contains("interstitial")));
	}

	@Test
	public void jumpClearsZombieAndBackAfterRunGoesToMenu() {
		GameActivity activity = Play.launch(0);
		GameScene run = startRun(activity, 1);
		// Steps 16 ms at a time until the zombie is at most 150 units ahead of the player.
		while (run.zombie.getX() - run.player.getX() > 150) {
			Play.run(16);
		}
		// A touch down while the player is on the ground sets the jump speed; the touch's position
		// doesn't matter.
		run.onSceneTouchEvent(TouchEvent.obtain(400, 240, TouchEvent.ACTION_DOWN, 0, null));
		Play.run(800);
		// After 800 ms no game over menu is set and the zombie has passed behind the player.
		assertNull(run.getChildScene());
		assertTrue(run.zombie.getX() < run.player.getX());

		// Four more seconds let the wrapped zombie come round again and end the run.
		Play.run(4000);
		assertTrue(Play.shown().contains("gfx/gameover_background.png"));
		// Back after game over goes to the main menu rather than just closing the game over menu.
		Play.back(activity);
		assertTrue(Play.scene() instanceof MainMenuScene);
	}

	@Test
	public void coinIsCountedOnce() {
		GameScene run = startRun(Play.launch(0), 1);
		// 3.3 seconds is enough for the first coin to reach the player but not for the zombie to
		// end the run; the coin counts once because it is recycled on the update it is taken.
		Play.run(3300);
		assertEquals("00001", run.coinsText.getText());
		assertFalse(run.hasChildScene());
	}
}
