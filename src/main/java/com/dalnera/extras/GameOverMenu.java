/*
 * Builds an AndEngine menu scene that shows the game-over overlay with the distance run, plus
 * play, main-menu and store buttons. The constructor stores the score text, camera and resource
 * manager and then builds the scene at once. Callers attach the result of getMenuScene(). Clicks
 * are routed by item id: play reloads the game scene for the current player, menu returns to the
 * main menu and shows an interstitial, and store only shows a toast.
 */
package com.dalnera.extras;

import android.widget.Toast;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.scene.MainMenuScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;

/**
 * Game-over overlay with the score, a replay button, a main-menu button and a dimmed store button.
 * Items with id -1 are decorations that clicks ignore.
 */
public class GameOverMenu implements MenuScene.IOnMenuItemClickListener {

    /**
     * These ids must match the ids given to the button items; decorative items use -1 and fall
     * through to the default branch.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_MENU = 1;
    private final int MENU_STORE = 2;

    private MenuScene menuChildScene;

    private String meters = "00000";


    private ResourcesManager resourcesManager;

    private Camera camera;


    public GameOverMenu(String pMeters, Camera pCamera, ResourcesManager pResourcesManager){

        meters = pMeters;
        resourcesManager = pResourcesManager;
        camera = pCamera;

        initialize();

    }


    public void initialize() {
        this.menuChildScene = new MenuScene(camera);

        // The item offsets set below are relative to this point, which centres the overlay on an
        // 800x480 layout.
        menuChildScene.setPosition(400, 240);

        final IMenuItem backMenuItem = new SpriteMenuItem(-1, resourcesManager.gameover_background_region, resourcesManager.vbom);


        final IMenuItem backgroundMenuItem = new SpriteMenuItem(-1, resourcesManager.back_region,resourcesManager.vbom);
        final IMenuItem backgroundMiddleMenuItem = new SpriteMenuItem(-1,resourcesManager.middle_region,resourcesManager.vbom);

        // The decorator scales the button to 1.2 while it is selected and back to 1.0 otherwise.
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, resourcesManager.vbom),1.2f,1f);
        final IMenuItem menuMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MENU, resourcesManager.menu_region, resourcesManager.vbom),1.1f,0.90f);
        final IMenuItem storeMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_STORE, resourcesManager.store_region, resourcesManager.vbom),1.1f,0.90f);

        // The score text is the meters string padded with a leading space, e.g. "00123" shows as "
        // 00123m".
        final IMenuItem scoreMenuItem = new TextMenuItem(-1, resourcesManager.font, " "+meters+"m", resourcesManager.vbom);


        // Items are drawn in the order they are added, so the backgrounds go first and the buttons
        // and score sit on top.
        menuChildScene.addMenuItem(backgroundMenuItem);
        menuChildScene.addMenuItem(backgroundMiddleMenuItem);

        menuChildScene.addMenuItem(backMenuItem);

        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(menuMenuItem);
        menuChildScene.addMenuItem(storeMenuItem);
        menuChildScene.addMenuItem(scoreMenuItem);

        // The explicit positions set afterwards replace any layout the animations apply.
        menuChildScene.buildAnimations();

        // With no background, the game scene underneath stays visible around the overlay.
        menuChildScene.setBackgroundEnabled(false);

        backMenuItem.setPosition(0, 30);
        backgroundMiddleMenuItem.setPosition(0,0);
        backgroundMenuItem.setPosition(0,0);
        playMenuItem.setPosition(0, -120);
        menuMenuItem.setPosition(-110, -100);
        storeMenuItem.setPosition(110, -100);
        scoreMenuItem.setPosition(50, 28);


        storeMenuItem.setAlpha(0.5f); //Es ponerlo medio transparente (al 50%)

        menuChildScene.setOnMenuItemClickListener(this);

    }


    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY){
        switch(pMenuItem.getID()) {
            case MENU_PLAY:
                SceneManager.getInstance().loadGameScene(resourcesManager.engine,resourcesManager.numPlayer);
                return true;
            case MENU_MENU:
                SceneManager.getInstance().loadMenuScene(resourcesManager.engine);
                // This cast relies on loadMenuScene having set menuScene to a MainMenuScene.
                MainMenuScene ms = (MainMenuScene) SceneManager.getInstance().menuScene;
                ms.showInterstitial();
                return true;
            case MENU_STORE:
                toast("STORE CLOSED - COMING SOON", Toast.LENGTH_SHORT);
                return true;
            default:
                return false;
        }
    } // End onMenuItemClicked


    public MenuScene getMenuScene(){
        return this.menuChildScene;
    }




    /**
     * Toasts must be shown on the UI thread, so the message is posted to the activity rather than
     * shown directly.
     */
    public void toast(final String pMsg, final int pLength) {

        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(resourcesManager.activity, pMsg, pLength).show();

            }
        });

    }
}
