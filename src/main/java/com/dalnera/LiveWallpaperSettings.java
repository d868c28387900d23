package com.dalnera;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import zombie.run.game.R;

/**
 * The wallpaper's settings: whether the logo shows, in the file that the wallpaper's engine
 * listens to.
 */
public class LiveWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(LiveWallpaper.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.livewallpaper_settings);
	}
}
