/*
 * Runs an Android live wallpaper whose engine repaints the screen about every 40 ms while it is
 * visible. Each frame fills the canvas black, draws a background scaled to cover the canvas and,
 * if enabled, a logo. It then draws one of four running frames at an x position that advances each
 * frame. draw() keeps the loop going by reposting itself through a Handler, and the visibility and
 * surface callbacks start or stop that loop. A preference listener sets the outer show_appname
 * flag, which draw() reads to decide whether the logo appears.
 */
package com.dalnera;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import zombie.run.game.R;

public class LiveWallpaper extends WallpaperService {


    @Override
    public WallpaperService.Engine onCreateEngine() {

        return new DemoWallpaperEngine();
    }

    public static final String SHARED_PREFS_NAME="livewallpapersettings";


    /**
     * Shared with the engine: written by its preference listener, read in every draw() call.
     */
    public boolean show_appname = true;



    private class DemoWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener{

        private boolean mVisible = false;

        public Bitmap logoPic,backgroundPic,bebe_pic;


        public Bitmap logoImage = BitmapFactory.decodeResource(getResources(),R.drawable.logo2);

        public Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(),R.drawable.livewallpaper_back);



        public Bitmap bebe1 = BitmapFactory.decodeResource(getResources(),R.drawable.char4_run4);

        public Bitmap bebe2 = BitmapFactory.decodeResource(getResources(),R.drawable.char4_run3);

        public Bitmap bebe3 = BitmapFactory.decodeResource(getResources(),R.drawable.char4_run2);

        public Bitmap bebe4 = BitmapFactory.decodeResource(getResources(),R.drawable.char4_run1);


        /**
         * Current running frame, cycling 1 to 4; each loadBabyStrip() call advances it before
         * choosing.
         */
        public int bebe_numpic = 1;
        /**
         * Horizontal draw position of the running sprite in canvas pixels, advanced by moveBaby().
         */
        public int bebe_x = 50;




        /**
         * Field initializers, including mPreferences declared below, run before this body, so the
         * preferences object already exists here.
         */
        DemoWallpaperEngine() {
            mPreferences.registerOnSharedPreferenceChangeListener(this);
            // A null key applies the stored value once at creation, before any change event has
            // fired.
            onSharedPreferenceChanged(mPreferences, null);

        }

        public SharedPreferences mPreferences = getSharedPreferences(SHARED_PREFS_NAME, 0);


        private final Handler mHandler =new Handler();
        private final Runnable mUpdateDisplay = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };


        /**
         * The canvas may be null when the surface is not ready, in which case nothing is painted
         * but the next frame is still scheduled if visible.
         */
        private void draw(){

            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;

            try
            {
                canvas = holder.lockCanvas();

                if (canvas != null) {



                    Paint paint = new Paint();
                    paint.setTextSize(30);
                    paint.setAntiAlias(true);

                    paint.setColor(Color.BLACK);
                    canvas.drawRect(0,0, canvas.getWidth(),canvas.getHeight(), paint);

                    float scaleWidth = ((float) canvas.getWidth()) / backgroundImage.getWidth();
                    float scaleHeight = ((float) canvas.getHeight()) / backgroundImage.getHeight();
                    // The larger factor makes the background cover the whole canvas; for a
                    // 1080x1920 canvas and an 800x1000 image, the factors are 1.35 and 1.92, so
                    // the image becomes 1536x1920 and its right part falls off-screen.
                    float newScale = Math.max(scaleWidth, scaleHeight);


                    backgroundPic = Bitmap.createScaledBitmap(backgroundImage, (int)(backgroundImage.getWidth()*newScale), (int)(backgroundImage.getHeight()*newScale), true);

                    // The logo uses the background's factor so both keep the same relative size on
                    // any screen.
                    logoPic = Bitmap.createScaledBitmap(logoImage, (int)(logoImage.getWidth()*newScale), (int)(logoImage.getHeight()*newScale), true);



                    canvas.drawBitmap(backgroundPic, 0, 0, null);

                    if(show_appname) canvas.drawBitmap(logoPic, 0, 50, null);

                    // The sprite frame is scaled by the same cover factor as the background.
                    bebe_pic = Bitmap.createScaledBitmap(loadBabyStrip(), (int)(loadBabyStrip().getWidth()*newScale), (int)(loadBabyStrip().getHeight()*newScale), true);
                    canvas.drawBitmap(bebe_pic , moveBaby(), 570, null);



                }
            }

            finally{
                if (canvas != null){
                    // Posting in finally releases the canvas even if drawing throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Clearing pending callbacks first keeps at most one redraw queued, even when draw()
            // is also called from the visibility or surface callbacks.
            mHandler.removeCallbacks(mUpdateDisplay);
            if(mVisible){
                // 40 ms between frames gives roughly 25 frames per second.
                mHandler.postDelayed(mUpdateDisplay, 40);

            }
        }

        /**
         * Moves 15 px per frame; starting at 50, once x passes 800 (at 815) it wraps to -100 so
         * the sprite re-enters from off the left edge.
         */
        private int moveBaby() {
            bebe_x+=15;
            if(bebe_x > 800) bebe_x=-100;
            return bebe_x;
        }

        private int littleMove(){
            int moveX = 0;
            int random = (int)((Math.random()*10)+1);
            if(random == 2) moveX = -15;
            return moveX;
        }


        private int randomColor(){
            int color=Color.BLACK;
            int random = (int)((Math.random()*10)+1);
            switch(random){
                case 2: color = Color.BLUE; break;
                case 3: color = Color.GREEN; break;
                case 4: color = Color.RED; break;
                case 5: color = Color.WHITE; break;
                case 6: color = Color.YELLOW; break;
                case 7: color = Color.CYAN; break;
                case 8: color = Color.GRAY; break;
                case 9: color = Color.MAGENTA; break;
                case 10: color = Color.LTGRAY; break;
            }
            return color;
        }

        private Bitmap loadBabyStrip(){

            Bitmap tempPic = bebe1;

            bebe_numpic++;
            if(bebe_numpic>4) bebe_numpic=1;

            switch(bebe_numpic){
                case 1: tempPic = bebe1; break;
                case 2: tempPic = bebe2; break;
                case 3: tempPic = bebe3; break;
                case 4: tempPic = bebe4; break;
            }

            return tempPic;
        }



        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Reads the "livewallpaper_movement" key, defaulting to true, to decide whether the
            // logo is drawn.
            show_appname = sharedPreferences.getBoolean("livewallpaper_movement", true);

        }

        @Override
        public void onVisibilityChanged(boolean visible){

            mVisible = visible;
            if(visible){
                draw();
            }
            else{
                // Hidden wallpapers stop scheduling frames; becoming visible calls draw() again,
                // which restarts the loop.
                mHandler.removeCallbacks(mUpdateDisplay);
            }

        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            draw();
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            mVisible = false;
            // Stops the redraw loop so no frame tries to lock a destroyed surface.
            mHandler.removeCallbacks(mUpdateDisplay);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Unregisters the listener that the constructor registered.
            mPreferences.unregisterOnSharedPreferenceChangeListener(this);

            mVisible = false;
            mHandler.removeCallbacks(mUpdateDisplay);
        }
    }

}
