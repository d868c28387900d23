/*
 * Package-private contract for starting each ad format, and for showing a previously cached ad of
 * a given AdType on an activity.
 */
package com.renbero.faotgn166717;

import android.app.Activity;

interface IAdInitializer {
	/**
	 * Video Ad
	 */
	void startVideoAd();
	/**
	 * SmartWall Ad
	 */
	void startSmartWallAd();
	/**
	 * Overlay Ad
	 */
	void startOverlayAd();
	void startAppWall();
	void startLandingPageAd();
	void showCachedAd(Activity activity, AdCallbackListener.AdType type);
	void showRichMediaInterstitialAd();
}
