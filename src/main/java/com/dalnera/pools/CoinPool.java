/*
 * Generic pool for Coin sprites that holds the vertex buffer manager handed to its constructor.
 */
package com.dalnera.pools;

import com.dalnera.object.Coin;

import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class CoinPool extends GenericPool<Coin>
{
	private VertexBufferObjectManager mVbom;
	
	public CoinPool(VertexBufferObjectManager vbom)
	{
		mVbom = vbom;	
	}
	
	@Override
	protected Coin onAllocatePoolItem()
	{
		return null;
	}
}
