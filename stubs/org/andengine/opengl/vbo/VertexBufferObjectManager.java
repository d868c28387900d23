/* Stand-in for AndEngine (GLES2 anchor-center), which no registry here serves: only the members this project calls. */
package org.andengine.opengl.vbo;

/** No GL here: there are no vertex buffers to manage. */
public class VertexBufferObjectManager {
}
