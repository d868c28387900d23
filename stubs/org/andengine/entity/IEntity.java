/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.entity;

public interface IEntity {
	public void setPosition(final float pX, final float pY);

	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public void setIgnoreUpdate(final boolean pIgnoreUpdate);

	public float getRed();

	public float getGreen();

	public float getBlue();

	public void setColor(final float pRed, final float pGreen, final float pBlue);

	public void setAlpha(final float pAlpha);

	public void setScale(final float pScale);

	public void setParent(final IEntity pEntity);

	public void onUpdate(final float pSecondsElapsed);
}
