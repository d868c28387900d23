/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final String mSource;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final String pSource, final float pWidth, final float pHeight) {
		this.mSource = pSource;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public String toString() {
		return this.mSource;
	}
}
