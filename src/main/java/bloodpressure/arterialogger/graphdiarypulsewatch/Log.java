/*
 * Shows a full-screen list whose adapter is built from this activity, and stores the ListView on
 * the application object so other code can reach it there. Banner and interstitial ads load on
 * creation, and a loaded interstitial is shown on back.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Log extends Activity {

	/**
	 * Static reference to the application object, set in onCreate and null until an instance has
	 * been created.
	 */
	static GlobalState state;
	private InterstitialAd interstitialAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window changes come before setContentView, since a window feature cannot be
		// requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// remove title
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// set fullscreen
		setContentView(R.layout.log);
		// init globalstate class
		state = (GlobalState) getApplicationContext();
		state.lv = (ListView) findViewById(android.R.id.list);
		state.lv.setAdapter(new myCustomeAdapter(this));
		AdView adView = (AdView) this.findViewById(R.id.adView);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest);
		adView.loadAd(adRequest);	
	

	}
	
	public void displayInterstitial() {
		
		if (interstitialAds.isLoaded())
			interstitialAds.show();
	}
	@Override
	public void onBackPressed() {
	 displayInterstitial();
	 super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
