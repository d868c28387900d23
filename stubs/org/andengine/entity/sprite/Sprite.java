/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		this.mTextureRegion = pTextureRegion;
	}

	/** Both are axis-aligned boxes around their centres, in the same parent's coordinates. */
	public boolean collidesWith(final Sprite pOtherShape) {
		return Math.abs(this.getX() - pOtherShape.getX()) * 2 < this.getWidthScaled() + pOtherShape.getWidthScaled()
				&& Math.abs(this.getY() - pOtherShape.getY()) * 2 < this.getHeightScaled() + pOtherShape.getHeightScaled();
	}

	@Override
	public String toString() {
		return this.mTextureRegion.toString();
	}
}
