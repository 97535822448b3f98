package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once the Add screen has been launched often enough. The launch
 * count and the user's answer are kept in the app's SharedPreferences.
 */
public class AppRater {
	static final String PREFS = "apprater";
	static final String LAUNCH_COUNT = "launch_count";
	static final String DONT_SHOW_AGAIN = "dontshowagain";
	// The dialog shows from this launch on.
	static final int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Rate and "no thanks" both stop the asking for good.
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		int launchCount = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		prefs.edit().putInt(LAUNCH_COUNT, launchCount).commit();
		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(mContext, prefs);
		}
	}

	private static void showRateDialog(final Context mContext,
			final SharedPreferences prefs) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("Rate this app");
		builder.setMessage("If you find this diary useful, please take a moment to rate it. Thank you!");
		builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + mContext.getPackageName())));
			}
		});
		// Later starts the count again, so the dialog comes back after as many launches.
		builder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putInt(LAUNCH_COUNT, 0).commit();
			}
		});
		builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
			}
		});
		builder.show();
	}
}
