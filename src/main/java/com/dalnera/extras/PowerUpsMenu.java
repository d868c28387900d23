/*
 * Shows a power-up shop as one panel sprite, and sorts clicks on it by local coordinates into
 * purchase bands, a back area, and gaps that do nothing. The coin balance is read once from the
 * "MisPreferencias" preferences in the constructor, before the scene is built. A purchase with
 * enough coins activates a power-up on the current GameScene, stores the balance minus the price
 * under "coins", and closes through the scene's back handler; with too few coins a toast is shown
 * instead. Extra back layers are drawn behind the panel only when enabled and both regions are
 * supplied.
 */
package com.dalnera.extras;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.scene.GameScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.opengl.texture.region.ITextureRegion;

public class PowerUpsMenu implements MenuScene.IOnMenuItemClickListener {

    /**
     * Id of the panel sprite, the only item whose clicks are handled; the optional background
     * layers use -1.
     */
    private final int BACK_POWERUP = 0;

    private MenuScene menuChildScene;

    /**
     * Balance loaded by getPreferences; every price is checked against this value.
     */
    private int coins;
    private SharedPreferences prefs;

    private final ITextureRegion background;
    private final ITextureRegion coinPanel1;
    private final ITextureRegion coinPanel2;
    private final ITextureRegion coinPanel3;

    private final ITextureRegion buyButton;
    private final ITextureRegion xButton;


    private ResourcesManager resourcesManager;


    /**
     * This flag and both background regions together decide whether the extra back layers are
     * added.
     */
    private final boolean backEnabled;
    private final ITextureRegion backgroundBack;
    private final ITextureRegion backgroundMiddle;
    private Camera camera;


    public PowerUpsMenu(Camera pCamera, ResourcesManager pResourcesManager, ITextureRegion pBackground, ITextureRegion pCoinPanel1, ITextureRegion pCoinPanel2, ITextureRegion pCoinPanel3,ITextureRegion pBuyButton,ITextureRegion pXbutton, boolean pBackEnabled, ITextureRegion pBackgroundBack,ITextureRegion pBackgroundMiddle){

        background = pBackground;
        coinPanel1 = pCoinPanel1;
        coinPanel2 = pCoinPanel2;
        coinPanel3 = pCoinPanel3;
        buyButton = pBuyButton;
        xButton= pXbutton;

        resourcesManager = pResourcesManager;

        backEnabled = pBackEnabled;
        backgroundBack = pBackgroundBack;
        backgroundMiddle = pBackgroundMiddle;


        camera = pCamera;

        // This call needs resourcesManager to be assigned first, because it reads the activity's
        // preferences; it also sets prefs, which saveOptions uses later.
        getPreferences();

        initialize();
    }


    public void initialize() {

        this.menuChildScene = new MenuScene(camera);

        menuChildScene.setPosition(400, 275);

        final IMenuItem backMenuItem = new SpriteMenuItem(BACK_POWERUP, background, resourcesManager.vbom);

        IMenuItem backgroundMenuItem = null;
        IMenuItem backgroundMiddleMenuItem = null;



        // Besides the flag, both regions must be non-null; a missing region skips the layers
        // instead of failing.
        if(backEnabled && backgroundMiddle!=null && backgroundBack!=null) {
            backgroundMenuItem = new SpriteMenuItem(-1, backgroundBack, resourcesManager.vbom);
            backgroundMiddleMenuItem = new SpriteMenuItem(-1, backgroundMiddle, resourcesManager.vbom);

            // The layers are added before the panel so they draw underneath it.
            menuChildScene.addMenuItem(backgroundMenuItem);
            menuChildScene.addMenuItem(backgroundMiddleMenuItem);

        }

        menuChildScene.addMenuItem(backMenuItem);


        menuChildScene.buildAnimations();


        menuChildScene.setBackgroundEnabled(false);



        // The locals stay null when the layers were skipped, so they are checked again before
        // positioning.
        if(backgroundMenuItem!=null && backgroundMiddleMenuItem!=null) {
            backgroundMenuItem.setPosition(0, 0);
            backgroundMiddleMenuItem.setPosition(0, 0);
        }

        backMenuItem.setPosition(0, -15);


        menuChildScene.setOnMenuItemClickListener(this);

    }


    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY){
        switch(pMenuItem.getID()) {


            case BACK_POWERUP:



                // The cast assumes this menu is shown while a GameScene is the current scene.
                GameScene gs = ((GameScene) SceneManager.getInstance().getCurrentScene());

                // A tap with x below 300 goes to the left column, and 300 or more goes to the
                // right. Row bounds are strict, so y of exactly 225 or 300, and the gaps between
                // bands, select nothing. Example: a tap at (150, 260) with 300 coins passes 300 -
                // 250 = 50 >= 0, so it activates power-up 1 and stores 50. With 200 coins the same
                // tap shows the toast.
                if(pMenuItemLocalX < 300){
                    if(pMenuItemLocalY < 300 && pMenuItemLocalY > 225){

                        if (coins - 250 >= 0) {
                            gs.activatePowerUp(1);
                            saveOptions("coins", coins - 250);
                            // The new balance is saved before the back handler closes the menu.
                            gs.onBackKeyPressed();
                        }else
                            toast("NOT ENOUGH COINS", Toast.LENGTH_LONG);
                    }

                    else if(pMenuItemLocalY < 200 && pMenuItemLocalY > 130){

                        if (coins - 1000 >= 0) {
                            gs.activatePowerUp(3);
                            saveOptions("coins", coins - 1000);
                            gs.onBackKeyPressed();
                        }else
                            toast("NOT ENOUGH COINS", Toast.LENGTH_LONG);

                    }
                    else if(pMenuItemLocalY < 110 && pMenuItemLocalY > 40){
                        if (coins - 2000 >= 0) {
                            gs.activatePowerUp(5);
                            saveOptions("coins", coins - 2000);
                            gs.onBackKeyPressed();
                        }else
                            toast("NOT ENOUGH COINS", Toast.LENGTH_LONG);
                    }
                }
                else if(pMenuItemLocalX >= 300){
                    if(pMenuItemLocalY < 300 && pMenuItemLocalY > 225){
                        if (coins - 650 >= 0) {
                            gs.activatePowerUp(4);
                            saveOptions("coins", coins - 650);
                            gs.onBackKeyPressed();
                        }else
                            toast("NOT ENOUGH COINS", Toast.LENGTH_LONG);
                    }
                    else if(pMenuItemLocalY < 200 && pMenuItemLocalY > 130){
                        if (coins - 1500 >= 0) {
                            gs.activatePowerUp(2);
                            saveOptions("coins", coins - 1500);
                            gs.onBackKeyPressed();
                        }else
                            toast("NOT ENOUGH COINS", Toast.LENGTH_LONG);
                    }


                    else if(pMenuItemLocalY > 0 && pMenuItemLocalY < 90 && pMenuItemLocalX >= 252.5f*2){ // UP, BACK
                        // Reached only for y between 0 and 90 with x of at least 505 (252.5 × 2);
                        // it closes the menu without charging.
                        gs.onBackKeyPressed();
                    }
                }
                return false;



            default:
                return false;
        }

    } // End onMenuItemClicked


    public MenuScene getMenuScene(){
        return this.menuChildScene;
    }

    private void getPreferences(){

        // Private mode limits the file to this app; a missing "coins" key counts as 0.
        prefs = resourcesManager.activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        coins = prefs.getInt("coins", 0);
    }

    public void saveOptions(String id, int value){
        SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
        prefsPrivateEditor.putInt(id, value);
        // commit writes to storage synchronously before returning.
        prefsPrivateEditor.commit();
    }



    public void toast(final String pMsg, final int pLength) {

        // The message is posted to the UI thread, where Android requires toasts to be created.
        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(resourcesManager.activity, pMsg, pLength).show();
            }
        });

    }
}
