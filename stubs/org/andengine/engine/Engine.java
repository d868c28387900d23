/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Holds the scene and updates it; the activity drives onUpdate. */
public class Engine {
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void onUpdate(final long pNanosecondsElapsed) {
		if (this.mScene != null) {
			this.mScene.onUpdate(pNanosecondsElapsed / 1000000000f);
		}
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}
}
