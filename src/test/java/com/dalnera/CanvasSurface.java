package com.dalnera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurface;

/** The host's surface for the wallpaper: each lock gives a new 1080x1920 canvas, kept as the last one. */
@Implements(Surface.class)
public class CanvasSurface extends ShadowSurface {

	public static Canvas lastCanvas;

	@Implementation
	protected Canvas lockCanvas(Rect inOutDirty) {
		lastCanvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
		return lastCanvas;
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
	}
}
