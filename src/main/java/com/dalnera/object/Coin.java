/*
 * A moving, spinning coin sprite that uses the shared coin texture region and starts its looping
 * animation at construction. Each engine update shifts it left, and the animation methods record
 * whether it is spinning or stopped.
 */
package com.dalnera.object;

import com.dalnera.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Coin extends AnimatedSprite
{
	private String currentAnimation = "";
	
	public Coin(
			float pX, 
			float pY,
			VertexBufferObjectManager vbo)
	{
		super(
			pX, 
			pY, 
			ResourcesManager.getInstance().coin_region,
			vbo);
		animate();
	}
	
	public void animate()
	{
		// Spin through all 8 frames in a loop
		final long[] COIN_ANIMATE = new long[] {100, 100, 100, 100, 100, 100, 100, 100};
		// Frames 0 to 7 match the eight 100 ms durations, and looping repeats the spin.
		animate(COIN_ANIMATE, 0, 7, true);
		currentAnimation = "spin";
	}
	
	public void stopSpinAnimation()
	{
		// Halts the animation on frame 0.
		stopAnimation(0);
		currentAnimation = "stop";
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		// The coin moves 5 units left on every update, whatever pSecondsElapsed is, so its speed
		// follows the frame rate.
		setPosition(getX() - 5, getY());
	}
}
