/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
