/*
 * Callback contract through which ad code reports ads being cached, video and SmartWall showing or
 * closing, and integration or ad errors. Cached ads are named by an AdType value. A nested
 * interface carries the loading, expand, click, close and no-fill events of interstitial ads.
 */
package com.renbero.faotgn166717;

public interface AdCallbackListener {
	public void onAdCached(AdType type);
	public void onVideoAdShowing();
	public void onVideoAdFinished();
	public void onSmartWallAdShowing();
	public void onSmartWallAdClosed();
	public void onSDKIntegrationError(String errorMsg);
	public void onAdError(String errorMsg);
	public static enum AdType {
		smartwall,
		overlay,
		video,
		appwall,
		landing_page,
		interstitial
	};
	
	
	
	/*
	 * Callback Listener of Interstitial Ads 
	 */
	public interface MraidCallbackListener{
		public void onAdLoadingListener();
		public void onAdLoadedListener();
		public void onCloseListener();
		public void onAdExpandedListner();
		public void onErrorListener(String error);
		public void onAdClickListener();
		public void noAdAvailableListener();
	}
}
