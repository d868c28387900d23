package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.service.wallpaper.WallpaperService;

import com.dalnera.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: launches the game under Robolectric, lets it run one second and prints what shows;
 * then starts the live wallpaper's engine as the host would and prints what one frame drew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurface.class)
public class Start {

	@Test
	public void start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		Play.run(1000);
		System.out.println("Current scene: " + Play.scene().getClass().getSimpleName());
		System.out.println("Its menu shows: " + Play.shown());
		System.out.println("Coins: " + ((MainMenuScene) Play.scene()).coinText.getText());

		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		engine.onVisibilityChanged(true);
		System.out.println("The wallpaper's frame drew:\n" + shadowOf(CanvasSurface.lastCanvas).getDescription());
		engine.onVisibilityChanged(false);
	}
}
