/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
	}

	public float getWidth() {
		return this.mWidth;
	}
}
