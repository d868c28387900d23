/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.opengl.font;

public class Font {
	/** No GL here: there is no texture to upload the glyphs to. */
	public void load() {
	}
}
