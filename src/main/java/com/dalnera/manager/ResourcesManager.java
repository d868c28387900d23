/*
 * Keeps one shared instance holding the engine handles and every texture region and the font the
 * scenes draw with. GameActivity calls prepareManager first, so the activity's texture and font
 * managers can be reached. It then calls loadResources, which reads each picture from assets/gfx/
 * into an atlas of its own and loads it. Scenes read the public fields directly, and SceneManager
 * writes numPlayer before a run is built.
 */
package com.dalnera.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.dalnera.GameActivity;
import com.dalnera.inappbilling.util.IabHelper;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the engine handles, the texture regions from assets/gfx/ and the font that the scenes and
 * menus share.
 */
public class ResourcesManager {

	/**
	 * Created when the class loads, so prepareManager and getInstance always reach this same
	 * object.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	public Font font;

	/** The player chosen for the run, 1 to 4. */
	public int numPlayer = 1;

	public IabHelper mHelper;

	/**
	 * Single-frame regions, each made through tiledRegion as one column in one row.
	 */
	public ITextureRegion background_region, gameover_background_region, back_region, middle_region,
			play_region, menu_region, store_region, selectPlayer_background_region, next_region,
			prev_region, playMenu_region, buyMenu_region, coinPanelMenu_region, zombie_region,
			shop_background_region, coinPanel1_region, coinPanel2_region, coinPanel3_region,
			x_region, powerUps_background_region;

	/**
	 * Frame strips: each of the four players has 4 frames and the coin has 8, all in one row.
	 */
	public ITiledTextureRegion player1Menu_region, player2Menu_region, player3Menu_region,
			player4Menu_region, coin_region;

	public static void prepareManager(Engine engine, GameActivity activity, Camera camera,
			VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public void loadResources() {
		// Set before any region is made, since the factory joins this base path to each file name,
		// so "play.png" is read from gfx/play.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		background_region = region("background.png");
		gameover_background_region = region("gameover_background.png");
		back_region = region("back.png");
		middle_region = region("middle.png");
		play_region = region("play.png");
		menu_region = region("menu.png");
		store_region = region("store.png");
		selectPlayer_background_region = region("select_player_background.png");
		next_region = region("next.png");
		prev_region = region("prev.png");
		playMenu_region = region("play_menu.png");
		buyMenu_region = region("buy.png");
		coinPanelMenu_region = region("coin_panel_menu.png");
		zombie_region = region("zombie.png");
		shop_background_region = region("shop_background.png");
		coinPanel1_region = region("coin_panel1.png");
		coinPanel2_region = region("coin_panel2.png");
		coinPanel3_region = region("coin_panel3.png");
		x_region = region("x.png");
		powerUps_background_region = region("powerups_background.png");
		player1Menu_region = tiledRegion("player1.png", 4);
		player2Menu_region = tiledRegion("player2.png", 4);
		player3Menu_region = tiledRegion("player3.png", 4);
		player4Menu_region = tiledRegion("player4.png", 4);
		coin_region = tiledRegion("coin.png", 8);

		// The glyphs of a bold default typeface at size 32, white and antialiased, go into a
		// 256x256 texture that is loaded like the atlases.
		font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE);
		font.load();
	}

	private ITextureRegion region(String file) {
		// A plain region is a tiled region of one column, so the same atlas code serves both
		// kinds; loadResources makes 25 atlases in all.
		return tiledRegion(file, 1);
	}

	/** Each file gets an atlas of its own; a tiled file holds its frames in one row. */
	private ITiledTextureRegion tiledRegion(String file, int columns) {
		// A new 1024x1024 atlas for each file, so each picture has to fit within 1024x1024.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
		// The picture is placed at the atlas's top-left corner and cut into equal-width frames in
		// one row: a 4-column file 400 wide gives four frames 100 wide.
		ITiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas,
				activity, file, 0, 0, columns, 1);
		atlas.load();
		return region;
	}
}
