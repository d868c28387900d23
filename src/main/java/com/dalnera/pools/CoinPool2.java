/*
 * Reuses AnimatedSprite coins so they are not rebuilt each time. obtainPoolItem takes a recycled
 * sprite or a new one and makes it ready: positioned, visible, updating, white, spinning and
 * tagged. Recycling undoes this by stopping the spin, hiding the sprite, disabling updates and
 * clearing its modifiers and handlers.
 */
package com.dalnera.pools;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class CoinPool2 extends GenericPool<AnimatedSprite>
{
	private ITiledTextureRegion mTextureRegion;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	
	public CoinPool2(ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		mTextureRegion = pTextureRegion;
		mVertexBufferObjectManager = pVertexBufferObjectManager;	
	}
	
	@Override
	protected AnimatedSprite onAllocatePoolItem()
	{
		// New sprites start at the origin; obtainPoolItem gives them their real position.
		return new AnimatedSprite(0, 0, 
				mTextureRegion, 
				mVertexBufferObjectManager);
	}
	
	public synchronized AnimatedSprite obtainPoolItem(float pX, float pY)
	{
		final AnimatedSprite coin = super.obtainPoolItem();
		coin.setPosition(pX, pY);
		coin.setVisible(true);
		coin.setIgnoreUpdate(false);
		// The tint is reset here because recycling does not reset colour.
		coin.setColor(1, 1, 1);
		animate(coin);
		coin.setUserData("coin");
		
		return coin;
	}
	
	@Override
	protected void onHandleRecycleItem(final AnimatedSprite pItem)
	{
		super.onHandleRecycleItem(pItem);
		
		stopSpinAnimation(pItem);
		
		/* Reset states. */
		pItem.setVisible(false);
		// A pooled sprite gets no updates until obtainPoolItem turns them back on.
		pItem.setIgnoreUpdate(true);
		pItem.clearEntityModifiers();
		pItem.clearUpdateHandlers();
	}
	
	public void animate(AnimatedSprite coin)
	{
		// Spin through all 8 frames in a loop
		final long[] COIN_ANIMATE = new long[] {100, 100, 100, 100, 100, 100, 100, 100};
		// Eight 100 ms frames looping, the same spin as in Coin.
		coin.animate(COIN_ANIMATE, 0, 7, true);
	}
	
	public void stopSpinAnimation(AnimatedSprite coin)
	{
		coin.stopAnimation(0);
	}
}
