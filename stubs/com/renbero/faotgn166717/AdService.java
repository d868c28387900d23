/* Stand-in for the ad service, which can't be had here: it shows no ad and logs so. */
package com.renbero.faotgn166717;

import android.app.Activity;
import android.util.Log;

public class AdService implements IAdInitializer {
	private static final String TAG = "AdService";

	public AdService(Activity activity) {
		Log.i(TAG, "No ad service is present: no ad will be shown.");
	}

	private void notShown(String ad) {
		Log.i(TAG, "No ad service is present: " + ad + " not shown.");
	}

	@Override
	public void startVideoAd() {
		notShown("video ad");
	}

	@Override
	public void startSmartWallAd() {
		notShown("smart wall ad");
	}

	@Override
	public void startOverlayAd() {
		notShown("overlay ad");
	}

	@Override
	public void startAppWall() {
		notShown("app wall");
	}

	@Override
	public void startLandingPageAd() {
		notShown("landing page ad");
	}

	@Override
	public void showCachedAd(Activity activity, AdCallbackListener.AdType type) {
		notShown("cached " + type + " ad");
	}

	@Override
	public void showRichMediaInterstitialAd() {
		notShown("rich media interstitial ad");
	}
}
