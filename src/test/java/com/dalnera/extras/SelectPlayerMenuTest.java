/*
 * Drives the player select menu through the main menu's PLAY item. The tests check what the menu
 * shows, how buying a locked player spends the saved coins, and that the chosen player reaches the
 * run. Each test first sets the saved coins with Play.launch.
 */
package com.dalnera.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.GameActivity;
import com.dalnera.Play;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.MainMenuScene;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectPlayerMenuTest {

	/**
	 * What the locked second player shows, in item order: the background, the arrows, the strip, a
	 * buy button, the coin panel and its 1500 price.
	 */
	private static final String[] LOCKED_PLAYER2 = { "gfx/select_player_background.png", "gfx/next.png",
			"gfx/prev.png", "gfx/player2.png", "gfx/buy.png", "gfx/coin_panel_menu.png", "1500" };

	@Test
	public void buyPlayer2ThenRunWithIt() {
		Play.launch(2000);
		Play.click("gfx/play.png");
		Play.click("gfx/next.png");
		assertEquals(Arrays.asList(LOCKED_PLAYER2), Play.shown());

		Play.click("gfx/buy.png");
		// The 2000 coins less the 1500 price leave 500, which is saved to the preferences and
		// shown on the main menu as 00500.
		assertEquals(500, Play.prefs().getInt("coins", 0));
		assertEquals("00500", ((MainMenuScene) Play.scene()).coinText.getText());
		assertTrue(Play.shown().contains("gfx/play_menu.png"));

		Play.click("gfx/play_menu.png");
		assertTrue(Play.scene() instanceof GameScene);
		assertEquals(2, ResourcesManager.getInstance().numPlayer);
	}

	@Test
	public void nextAndPrevWrapAround() {
		Play.launch(0);
		Play.click("gfx/play.png");
		// prev from the first player wraps to the fourth, priced 6000.
		Play.click("gfx/prev.png");
		assertTrue(Play.shown().containsAll(Arrays.asList("gfx/player4.png", "gfx/buy.png", "6000")));
		Play.click("gfx/next.png");
		assertTrue(Play.shown().containsAll(Arrays.asList("gfx/player1.png", "gfx/play_menu.png")));
		// Only one player strip is visible at a time.
		assertEquals(1, Play.shown().stream().filter(s -> s.startsWith("gfx/player")).count());
	}

	@Test
	public void boughtPlayerStaysUnlockedInNewMenu() {
		GameActivity activity = Play.launch(3500);
		Play.click("gfx/play.png");
		Play.click("gfx/next.png");
		Play.click("gfx/next.png");
		// Two nexts reach player 3; its price takes all 3500 coins, as the later check of 0 shows.
		Play.click("gfx/buy.png");
		// Back returns to the main menu, so the next PLAY builds a new select menu, which must
		// still find player 3 bought.
		Play.back(activity);

		Play.click("gfx/play.png");
		Play.click("gfx/next.png");
		Play.click("gfx/next.png");
		assertTrue(Play.shown().containsAll(Arrays.asList("gfx/player3.png", "gfx/play_menu.png")));
		assertEquals(0, Play.prefs().getInt("coins", -1));
	}

	@Test
	public void buyWithoutEnoughCoinsChangesNothing() {
		Play.launch(1000);
		Play.click("gfx/play.png");
		Play.click("gfx/next.png");
		Play.click("gfx/buy.png");

		// 1000 is below the 1500 price, so only a toast shows; the coins and the shown items stay
		// as they were.
		assertEquals("NOT ENOUGHT COINS", ShadowToast.getTextOfLatestToast());
		assertEquals(1000, Play.prefs().getInt("coins", 0));
		assertEquals(Arrays.asList(LOCKED_PLAYER2), Play.shown());
	}
}
