/*
 * Checks the main menu after a fresh launch: the saved coins it shows, its two items, and what
 * back does with and without a sub-menu open.
 */
package com.dalnera.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnera.GameActivity;
import com.dalnera.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest {

	@Test
	public void startShowsMainMenuWithSavedCoins() {
		Play.launch(1234);
		Play.run(1000);

		MainMenuScene scene = (MainMenuScene) Play.scene();
		// The 1234 saved coins show zero-padded to five digits.
		assertEquals("01234", scene.coinText.getText());
		assertEquals(Arrays.asList("gfx/play.png", "gfx/store.png"), Play.shown());
	}

	@Test
	public void backClosesSubMenuThenGame() {
		GameActivity activity = Play.launch(0);
		Play.click("gfx/store.png");
		// Back from the shop brings the main menu back without finishing the activity.
		Play.back(activity);
		assertEquals(Arrays.asList("gfx/play.png", "gfx/store.png"), Play.shown());
		assertFalse(activity.isFinishing());

		// With the main menu showing, back finishes the activity.
		Play.back(activity);
		assertTrue(activity.isFinishing());
	}
}
