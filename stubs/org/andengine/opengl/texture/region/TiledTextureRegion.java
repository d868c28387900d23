/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(final String pSource, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pSource, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
