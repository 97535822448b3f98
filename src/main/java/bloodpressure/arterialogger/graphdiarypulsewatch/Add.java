/*
 * Records one blood-pressure reading: systolic, diastolic and pulse each have a pair of step
 * buttons around a numeric field, glucose, weight and note are typed, and the time comes from a
 * picker. Saving derives mean arterial and pulse pressure, inserts one row through the SQLite
 * handle kept on the GlobalState application object, and opens Log. onCreate must call initialize,
 * setCurrentTimeOnView and addListenerOnButton before onResume, because onResume fades in views
 * those methods look up. Ads loaded in onCreate are shown from the stats menu item and on back
 * press.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Add extends Activity implements
		Animation.AnimationListener {
	/**
	 * Key passed to showDialog and matched in onCreateDialog to build the time picker.
	 */
	static final int TIME_DIALOG_ID = 999;
	String time;
	GlobalState gb;
	private TextView tvDisplayTime;
	private Button btnChangeTime;

	private int hour;
	private int minute;

	/**
	 * Static, so these last computed values are shared by every Add instance and outlive the
	 * activity; save sets all four before inserting.
	 */
	static double meanArterial = 0;
	static double pulsePressure;
	static double diaPressure;
	double diastolicDouble;
	double systolicDouble;
	double pulseDouble;
	static double sysPressure;

	private EditText note;
	// variable for counting+declare ui
	private Button sys_upButton;
	private Button sys_downButton;
	private EditText sys_editText;
	private EditText glucose;
	private EditText weight;
	private Button save;
	private Button cancel;
	private Button dia_upButton;
	private Button dia_downButton;
	private EditText dia_editText;
	private Button pulse_upButton;
	private Button pulse_downButton;
	private EditText pulse_editText;
	Animation animFadein;
	private InterstitialAd interstitialAds;
	private int sys_values;
	private int dia_values;
	private int pulse_values;
	// range of variable
	private int sys_uprange = 1000;
	private int sys_downrange = 1;
	private int dia_uprange = 1000;
	private int dia_downrange = 1;
	private int pulse_uprange = 2000;
	private int pulse_downrange = 1;

	/**
	 * Evaluated once when the activity object is constructed, so every row saved from this
	 * instance gets the same day string: day, abbreviated month and year joined by colons.
	 */
	Calendar c = Calendar.getInstance();
	SimpleDateFormat sdf = new SimpleDateFormat("dd:MMM:yyyy");
	String strDate = sdf.format(c.getTime());

	@Override
	public void onResume() {

		// Runs after onCreate each time the screen comes to the foreground, so the four views are
		// already assigned; running before initialize, setCurrentTimeOnView and
		// addListenerOnButton would meet null fields.
		super.onResume();

		tvDisplayTime.setVisibility(View.VISIBLE);

		btnChangeTime.setVisibility(View.VISIBLE);

		save.setVisibility(View.VISIBLE);

		cancel.setVisibility(View.VISIBLE);

		// Add this text view to the animation queue

		tvDisplayTime.startAnimation(animFadein);

		btnChangeTime.startAnimation(animFadein);

		save.startAnimation(animFadein);

		cancel.startAnimation(animFadein);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.systolic);

		initialize();

		AppRater.app_launched(this);

		// Google Ads
		AdView adView = (AdView) this.findViewById(R.id.adView);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		gb = (GlobalState) getApplicationContext();

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest);
		adView.loadAd(adRequest);

		setCurrentTimeOnView();
		addListenerOnButton();
	}

	/**
	 * Reads the device clock into hour and minute, which also seed the picker, and shows them as a
	 * 24-hour label, so 9:05 in the evening reads 21:05.
	 */
	private void setCurrentTimeOnView() {

		tvDisplayTime = (TextView) findViewById(R.id.tvTime);

		final Calendar c = Calendar.getInstance();

		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);

		// set current time into textview
		tvDisplayTime.setText(new StringBuilder().append(pad(hour)).append(":")
				.append(pad(minute)));
	}

	public void addListenerOnButton() {

		btnChangeTime = (Button) findViewById(R.id.btnChangeTime);

		btnChangeTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Uses the managed-dialog API: the first call routes to onCreateDialog, and
				// Android keeps and reuses that dialog on later calls with the same id.
				showDialog(TIME_DIALOG_ID);

			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only TIME_DIALOG_ID yields a dialog; the picker starts at the hour and minute fields,
		// and false selects 12-hour display while the callback still receives hours 0 to 23.
		switch (id) {
		case TIME_DIALOG_ID:
			// set time picker as current time
			return new TimePickerDialog(this, timePickerListener, hour, minute,

			false);
		}
		return null;
	}

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			// Stores the pick for the label and for the next picker; save reads the label text,
			// not these fields.
			hour = selectedHour;
			minute = selectedMinute;

			// set current time into textview
			tvDisplayTime.setText(new StringBuilder().append(pad(hour))
					.append(":").append(pad(minute)));

		}
	};

	/**
	 * Left-pads single-digit values with a zero, so 7 gives "07" and 12 stays "12".
	 */
	private static String pad(int c) {
		if (c >= 10)

			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	// create db

	private void initialize() {

		sys_upButton = (Button) findViewById(R.id.sys_btn_add);
		sys_downButton = (Button) findViewById(R.id.sys_btn_subtract);
		sys_editText = (EditText) findViewById(R.id.sys_edt_num);
		dia_upButton = (Button) findViewById(R.id.dia_btn_add);
		dia_downButton = (Button) findViewById(R.id.dia_btn_subtract);
		dia_editText = (EditText) findViewById(R.id.dia_edt_num);

		pulse_upButton = (Button) findViewById(R.id.pulse_btn_add);
		pulse_downButton = (Button) findViewById(R.id.pulse_btn_subtract);
		pulse_editText = (EditText) findViewById(R.id.pulse_edt_num);
		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		animFadein.setAnimationListener(this);
		glucose = (EditText) findViewById(R.id.glucose);
		weight = (EditText) findViewById(R.id.weight);
		save = (Button) findViewById(R.id.save);
		cancel = (Button) findViewById(R.id.log);
		note = (EditText) findViewById(R.id.note);

		GlobalState gb = (GlobalState) getApplicationContext();

		// All readings go to table "test" in this private database. Every column is text, so
		// numbers are stored as their string form. A handle left by an earlier Add is closed first.
		if (gb.mydb != null) gb.mydb.close();
		gb.mydb = openOrCreateDatabase("androidituts", MODE_PRIVATE, null);
		// CREATE TABLE IF NOT EXISTS runs on every creation of Add, leaving an existing table and
		// its rows untouched; the time column has no declared type.
		gb.mydb
				.execSQL("CREATE TABLE IF NOT EXISTS test ("
						+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "systolic varchar," + "diastolic varchar,"
						+ "pulse varchar," + "weight varchar,"
						+ "pulsePressure varchar," + "meanArterial varchar,"
						+ "bloodGlucose varchar,"

						+ "time," + "timestamp varchar," + "note varchar"
						+ ");");

		// Steps the systolic value down by one. Blank text counts as 0; a value inside 1 to 1000
		// is decremented, and anything at or below 1 afterwards becomes 1000. So 120 gives 119, 2
		// or 1 gives 1000, blank gives 1000, and a value above 1000 is left as it is.
		sys_upButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (sys_editText.getText().length() <= 0
						|| sys_editText.getText().toString() == "") {
					sys_values = 0;
				} else {
					sys_values = Integer.parseInt(sys_editText.getText().toString());
				}
				if (sys_values >= sys_downrange && sys_values <= sys_uprange) {
					sys_values = sys_values - 1;
				}
				if (sys_values <= sys_downrange) {
					sys_values = sys_uprange;
				}
				sys_editText.setText("" + sys_values);
			}
		});

		// Opens the Log screen without saving anything.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(Add.this, Log.class);

				startActivity(i);

			}
		});

		// Steps the systolic value up by one: a non-blank value inside 1 to 1000 is incremented,
		// so 120 gives 121 and 1000 gives 1001. For blank text the inner branch first writes 1,
		// then the common step reads it back and adds one, so blank ends at 2.
		sys_downButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (sys_editText.getText().length() <= 0
						|| sys_editText.getText().toString() == "") {
					sys_values = 0;
					if (sys_values >= sys_downrange && sys_values <= sys_uprange) {
						sys_values = Integer.parseInt(sys_editText.getText()
								.toString());
					}
					sys_values = sys_values + 1;
					if (sys_values < sys_downrange) {
						sys_values = sys_uprange;
					}
					sys_editText.setText(String.valueOf(sys_values));

				}

				sys_values = Integer.parseInt(sys_editText.getText()
						.toString());
				if (sys_values >= sys_downrange && sys_values <= sys_uprange) {
					sys_values = sys_values + 1;
				}
				if (sys_values < sys_downrange) {
					sys_values = sys_uprange;
				}
				sys_editText.setText(String.valueOf(sys_values));
				sys_values = Integer.parseInt(sys_editText.getText()
						.toString());

			}
		});

		// Diastolic down step with the same rules as the systolic one: blank gives 1000, 80 gives
		// 79, 1 or 2 gives 1000.
		dia_upButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dia_editText.getText().length() <= 0
						|| dia_editText.getText().toString() == "") {
					dia_values = 0;
				} else {
					dia_values = Integer.parseInt(dia_editText.getText().toString());
				}
				if (dia_values >= dia_downrange && dia_values <= dia_uprange) {
					dia_values = dia_values - 1;
				}
				if (dia_values <= dia_downrange) {
					dia_values = dia_uprange;
				}
				dia_editText.setText("" + dia_values);
			}
		});

		// Diastolic up step: non-blank 80 gives 81. For blank text the inner branch writes 1000,
		// since 0 is below 1, and the common step then increments it, so blank ends at 1001.
		dia_downButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (dia_editText.getText().length() <= 0
						|| dia_editText.getText().toString() == "") {
					dia_values = 0;
					if (dia_values >= dia_downrange && dia_values <= dia_uprange) {
						dia_values = Integer.parseInt(dia_editText.getText()
								.toString());
					}
					if (dia_values >= dia_downrange && dia_values <= dia_uprange) {
						dia_values = dia_values + 1;
					}
					if (dia_values < dia_downrange) {
						dia_values = dia_uprange;
					}
					dia_editText.setText(String.valueOf(dia_values));
				}

				dia_values = Integer.parseInt(dia_editText.getText()
						.toString());
				if (dia_values >= dia_downrange && dia_values <= dia_uprange) {
					dia_values = dia_values + 1;
				}
				if (dia_values < dia_downrange) {
					dia_values = dia_uprange;
				}
				dia_editText.setText(String.valueOf(dia_values));
			}

		});

		// Pulse down step with bounds 1 to 2000: blank gives 2000, 72 gives 71, 2 gives 2000.
		pulse_upButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pulse_editText.getText().length() <= 0
						|| pulse_editText.getText().toString() == "") {
					pulse_values = 0;
				} else {
					pulse_values = Integer.parseInt(pulse_editText.getText()
							.toString());
				}
				if (pulse_values >= pulse_downrange
						&& pulse_values <= pulse_uprange) {
					pulse_values = pulse_values - 1;
				}
				if (pulse_values <= pulse_downrange) {
					pulse_values = pulse_uprange;
				}
				pulse_editText.setText("" + pulse_values);
			}
		});

		// Pulse up step: non-blank 72 gives 73. For blank text the inner branch writes 0, then the
		// common step finds 0 below 1 and writes 2000, so blank ends at 2000.
		pulse_downButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (pulse_editText.getText().length() <= 0
						|| pulse_editText.getText().toString() == "") {
					pulse_values = 0;

					if (pulse_values >= pulse_downrange
							&& pulse_values <= pulse_uprange) {
						pulse_values = pulse_values + 1;
					}

					if (pulse_values > pulse_uprange) {
						pulse_values = pulse_downrange;
					}

					pulse_editText.setText("" + pulse_values);
				}
				pulse_values = Integer.parseInt(pulse_editText.getText()
						.toString());
				if (pulse_values >= pulse_downrange
						&& pulse_values <= pulse_uprange) {
					pulse_values = pulse_values + 1;
				}
				if (pulse_values < pulse_downrange) {
					pulse_values = pulse_uprange;
				}

				pulse_editText.setText(String.valueOf(pulse_values));
			}
		});
		// save the entered reading
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The label text becomes the stored time, so it always has the padded HH:mm form.
				time = tvDisplayTime.getText().toString();

				Toast.makeText(getApplicationContext(), "" + time, 2000)
						.show();

				// Systolic, diastolic, pulse, glucose and weight must all be non-blank after
				// trimming; the note may be empty.
				if (dia_editText.getText().toString().trim().length() > 0
						&& sys_editText.getText().toString().trim().length() > 0
						&& pulse_editText.getText().toString().trim().length() > 0
						&& glucose.getText().toString().trim().length() > 0
						&& weight.getText().toString().trim().length() > 0) {
					diastolicDouble = Integer.parseInt(dia_editText.getText()
							.toString());
					systolicDouble = Integer.parseInt(sys_editText.getText()
							.toString());
					pulseDouble = Integer.parseInt(pulse_editText.getText()
							.toString());

					diaPressure = Integer.parseInt(dia_editText.getText()
							.toString());
					sysPressure = Integer.parseInt(sys_editText.getText()
							.toString());
					// Mean arterial pressure weighs diastolic twice: for 120 over 80, (160 + 120)
					// / 3 is 93.33, rounded to 93 and stored as "93.0" because the result is kept
					// in a double; pulse pressure is the plain difference, stored as "40.0".
					meanArterial = Math
							.round((diaPressure * 2 + sysPressure) / 3);
					pulsePressure = sysPressure - diaPressure;
					Toast.makeText(
							getApplicationContext(),
							meanArterial + "pulse:" + pulsePressure, 2000)
							.show();

					GlobalState gb = (GlobalState) getApplicationContext();

					// Values bind to the ? placeholders in the order of this column list, which
					// differs from the CREATE TABLE order, so a new column must go into both lists
					// at matching positions. Systolic, diastolic, pulse, weight and glucose are
					// stored as the exact field text.
					gb.mydb
							.execSQL(

							"insert into "
									+ "test"
									+ "(systolic,diastolic,pulse,weight,pulsePressure,bloodGlucose,meanArterial,timestamp,time,note) values(?,?,?,?,?,?,?,?,?,?);",
									new String[] {
											sys_editText.getText().toString(),
											dia_editText.getText().toString(),
											pulse_editText.getText()
													.toString(),
											weight.getText().toString(),
											String.valueOf(pulsePressure),
											glucose.getText().toString(),
											String.valueOf(meanArterial),

											strDate,
											time,
											note.getText().toString() });

					// Only the branch that inserted opens the Log screen; the other just shows a
					// message.
					Intent i = new Intent(Add.this, Log.class);

					startActivity(i);

				}

				else {

					Toast.makeText(getApplicationContext(),
							"PLEASE FILL IN THE REQUIRED FIELDS", 2000)
							.show();

				}
				// Runs after either branch, so the five required fields are emptied even when the
				// check fails, while the note keeps its text.
				dia_editText.setText("");
				sys_editText.setText("");
				pulse_editText.setText("");
				glucose.setText("");
				weight.setText("");

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.stats:
			displayInterstitial();
			return true;

		case R.id.bar_graph:
			Intent i = new Intent(Add.this, Graph.class);
			startActivity(i);
			return true;

		case R.id.line_graph:
			i = new Intent(Add.this, LineGraph.class);
			startActivity(i);
			return true;

		case R.id.about:
			i = new Intent(Add.this, About.class);
			startActivity(i);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

	/**
	 * Shows the interstitial if it has loaded, then lets default back handling finish the
	 * activity.
	 */
	@Override
    public void onBackPressed() {
      displayInterstitial();
      super.onBackPressed();
    }
	
	/**
	 * Required by the AnimationListener registered in initialize; the fade needs no follow-up, so
	 * all three callbacks are empty.
	 */
	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation arg0) {

	}

}
