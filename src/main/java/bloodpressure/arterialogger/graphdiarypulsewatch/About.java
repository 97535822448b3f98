/*
 * Shows the about layout with a banner ad and preloads a full-screen interstitial ad, which is
 * shown on back press only if its load has completed by then.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class About extends Activity

{
	private InterstitialAd interstitialAds;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.about);
	
		AdView adView = (AdView)this.findViewById(R.id.adView);
		// Both ads share one request; the interstitial only loads here and waits for
		// displayInterstitial.
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAds.loadAd(adRequest);
		adView.loadAd(adRequest);
	}
	
	public void displayInterstitial() {
		  // If Ads are loaded, show Interstitial else show nothing.
		  if (interstitialAds.isLoaded()) {
			  interstitialAds.show();
		  }
		}
	
	@Override
	public void onBackPressed() {
		displayInterstitial();
		super.onBackPressed();
	}
}
