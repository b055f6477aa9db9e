package com.google.ads;

import android.app.Activity;

/**
 * Stand-in for the old AdMob SDK's interstitial, which is not served: it never has an ad ready.
 */
public class InterstitialAd {

	public InterstitialAd(Activity activity) {
	}

	public void loadAd() {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
