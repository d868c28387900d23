/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through its tiles by the given frame durations while the animation runs. */
public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mCurrentTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private long mFrameElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("pFrameDurations does not match the tile range.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mFrameElapsed = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.mCurrentTileIndex = pTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mFrameElapsed += (long) (pSecondsElapsed * 1000);
		int frame = this.mCurrentTileIndex - this.mFirstTileIndex;
		while (this.mAnimationRunning && this.mFrameElapsed >= this.mFrameDurations[frame]) {
			this.mFrameElapsed -= this.mFrameDurations[frame];
			if (++frame == this.mFrameDurations.length) {
				frame = this.mLoop ? 0 : frame - 1;
				this.mAnimationRunning = this.mLoop;
			}
			this.mCurrentTileIndex = this.mFirstTileIndex + frame;
		}
	}
}
