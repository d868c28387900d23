/*
 * Builds a new main menu or a new run on each call, never reusing an old one. It makes that scene
 * both the current scene and the engine's scene.
 */
package com.dalnera.manager;

import com.dalnera.scene.BaseScene;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.MainMenuScene;

import org.andengine.engine.Engine;

/**
 * Makes the main menu and the run, and sets the one that shows on the engine.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	public BaseScene menuScene;
	public BaseScene gameScene;

	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(Engine mEngine, BaseScene scene) {
		// currentScene is what GameActivity's back key reaches, so it changes together with the
		// engine's scene.
		currentScene = scene;
		mEngine.setScene(scene);
	}

	public void loadMenuScene(Engine mEngine) {
		menuScene = new MainMenuScene();
		setScene(mEngine, menuScene);
	}

	public void loadGameScene(Engine mEngine, int numPlayer) {
		// Written before GameScene is built because BaseScene's constructor calls createScene,
		// which picks the player's strip from numPlayer.
		ResourcesManager.getInstance().numPlayer = numPlayer;
		gameScene = new GameScene();
		setScene(mEngine, gameScene);
	}
}
