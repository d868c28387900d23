package com.dalnera;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.dalnera.manager.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Plays the host's part for the tests: launches the game, runs it, clicks and presses keys. */
public class Play {

	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
	}

	public static GameActivity launch(int coins) {
		prefs().edit().putInt("coins", coins).commit();
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	public static void run(long milliseconds) {
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}

	public static Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public static MenuScene menu() {
		return (MenuScene) scene().getChildScene();
	}

	/** What the current scene's child menu shows: each visible item's picture or text. */
	public static List<String> shown() {
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < menu().getMenuItemCount(); i++) {
			if (menu().getMenuItem(i).isVisible()) {
				shown.add(menu().getMenuItem(i).toString());
			}
		}
		return shown;
	}

	/** Clicks the first item of the shown menu with this picture or text, at a point in it. */
	public static void click(String item, float x, float y) {
		MenuScene menu = menu();
		for (int i = 0; i < menu.getMenuItemCount(); i++) {
			IMenuItem menuItem = menu.getMenuItem(i);
			if (menuItem.isVisible() && menuItem.toString().equals(item)) {
				menu.getOnMenuItemClickListener().onMenuItemClicked(menu, menuItem, x, y);
				return;
			}
		}
		throw new AssertionError(item + " is not shown: " + shown());
	}

	public static void click(String item) {
		click(item, 0, 0);
	}

	public static void back(GameActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
