/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.opengl.texture;

/** No GL here: textures have nothing to be loaded into. */
public class TextureManager {
}
