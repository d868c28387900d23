/*
 * Tests the power-ups panel that back opens over a running game, driven through Play's scripted
 * launch, clock, clicks and list of shown textures. Each test starts from openPowerUps, so the run
 * has had 500 ms before the panel opens, and each test sets its own coin balance.
 */
package com.dalnera.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnera.GameActivity;
import com.dalnera.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PowerUpsMenuTest {

	private static final String PANEL = "gfx/powerups_background.png";

	private static GameScene openPowerUps(int coins) {
		GameActivity activity = Play.launch(coins);
		GameScene run = GameSceneTest.startRun(activity, 1);
		Play.run(500);
		Play.back(activity);
		return run;
	}

	@Test
	public void powerUpKeepsZombieOffForFiveSeconds() {
		GameScene run = openPowerUps(300);
		assertEquals(Arrays.asList("gfx/back.png", "gfx/middle.png", PANEL), Play.shown());
		CharSequence meters = run.metersText.getText();
		// The meters text is the same after a further second, so the run is held while the panel
		// is open.
		Play.run(1000);
		assertEquals(meters, run.metersText.getText());

		Play.click(PANEL, 100, 260);
		// A 300-coin balance less a 250-coin price leaves 50, and the panel closes at once.
		assertEquals(50, Play.prefs().getInt("coins", 0));
		assertNull(run.getChildScene());

		// After 4.6 s the run still has no child scene, and by 7.6 s the game over panel is shown.
		Play.run(4600);
		assertNull(run.getChildScene());
		Play.run(3000);
		assertTrue(Play.shown().contains("gfx/gameover_background.png"));
	}

	@Test
	public void notEnoughCoinsGapAndBackBand() {
		GameScene run = openPowerUps(100);
		Play.click(PANEL, 100, 260);
		assertEquals("NOT ENOUGH COINS", ShadowToast.getTextOfLatestToast());
		// A tap at y 215 lies between items, so the panel stays open.
		Play.click(PANEL, 100, 215);
		assertTrue(Play.shown().contains(PANEL));

		Play.click(PANEL, 520, 50);
		assertNull(run.getChildScene());
		// Closing by the band at (520, 50) charges nothing, so the balance stays at 100.
		assertEquals(100, Play.prefs().getInt("coins", 0));
	}
}
