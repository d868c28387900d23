/*
 * Checks the live wallpaper under Robolectric with CanvasSurface as the surface's shadow, reading
 * each frame as the shadow canvas's description of what it drew. The test covers the first frame's
 * background, logo and running player, and the player moving after 40 ms. It then checks that the
 * settings' checkbox turns the logo off in later frames.
 */
package com.dalnera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurface.class)
public class LiveWallpaperTest {

	/**
	 * The description of the last canvas that CanvasSurface handed out.
	 */
	private static String frame() {
		return shadowOf(CanvasSurface.lastCanvas).getDescription();
	}

	@Test
	public void drawsFramesAndSettingsSwitchOffLogo() {
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		// Sets the engine's private mDrawingAllowed flag directly so frames are drawn without a
		// host.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		engine.onVisibilityChanged(true);
		String first = frame();
		assertTrue(first, first.contains("drawable/livewallpaper_back"));
		assertTrue(first, first.contains("drawable/logo2"));
		// Any numbered run frame matches; only its place, (65,570), is fixed.
		assertTrue(first, first.matches("(?s).*drawable/char4_run\\d[^\n]* at \\(65,570\\).*"));

		// 40 ms of main-looper time moves the player from x 65 to 80.
		Play.run(40);
		assertTrue(frame(), frame().matches("(?s).*drawable/char4_run\\d[^\n]* at \\(80,570\\).*"));

		LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		CheckBoxPreference logo = (CheckBoxPreference) settings.findPreference("livewallpaper_movement");
		assertTrue(logo.isChecked());
		// Unchecks the box in the wallpaper's preferences file, which later frames read.
		logo.performClick(settings.getPreferenceScreen());
		Play.run(40);
		assertTrue(frame(), frame().contains("drawable/livewallpaper_back"));
		assertFalse(frame(), frame().contains("drawable/logo2"));
		engine.onVisibilityChanged(false);
	}
}
