/*
 * Starts the game through the engine's lifecycle callbacks. The engine options fix an 800x480
 * landscape camera, scaled by ratio. The resources then load into the shared ResourcesManager, and
 * the first scene is the main menu built by SceneManager. The back key always goes to whatever
 * scene SceneManager holds as current, so each scene decides what back does.
 */
package com.dalnera;

import android.view.KeyEvent;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.renbero.faotgn166717.AdService;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's start: an 800x480 landscape camera, the resources, then the main menu.
 */
public class GameActivity extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	private Camera camera;

	public AdService adService;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera is kept in a field because onCreateResources hands it on to ResourcesManager.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// prepareManager must run before loadResources and before any scene is built:
		// loadResources reads the activity from the manager, and BaseScene's constructor reads the
		// engine, activity, camera and vbom from it.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
		// MainMenuScene.showInterstitial reaches the ad service through this field.
		adService = new AdService(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// The menu is built and made current before the callback hands that current scene to the
		// engine.
		SceneManager.getInstance().loadMenuScene(mEngine);
		pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().getCurrentScene());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true consumes the key, so back never reaches the base class's handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
