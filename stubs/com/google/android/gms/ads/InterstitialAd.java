// Stand-in for the Google Mobile Ads SDK's interstitial (the ad service is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads: isLoaded() stays false, so callers never show it.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
