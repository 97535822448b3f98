/*
 * Loads every stored reading into seven parallel string lists when the screen opens. When the plot
 * button is tapped, six of those lists become line series over shared one-based X positions, and
 * an AChartEngine line chart opens with each reading's timestamp as its X label. The lists are
 * filled only in onCreate, so readings stored later are not charted until the activity is created
 * again. On every resume the plot button is made visible and fades in, including on return from
 * the chart. Ads load on creation, and a loaded interstitial is shown on back.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LineGraph extends Activity implements Animation.AnimationListener {

	Button plot;
	/**
	 * Scratch holders for the current row's columns; only the lists below keep the values after
	 * the loop.
	 */
	String systolic_pressure,diastolic_pressure,pulse,date,glucose,pulse_pressure,meanArt;
	GlobalState gb;
	private InterstitialAd interstitialAds;
	Animation animFadein;

	
	/**
	 * Parallel lists: each row appends exactly one entry to each, so index i refers to the same
	 * reading in all seven.
	 */
	List<String> diastolic_pressure_bar = new ArrayList<String>();
	List<String> systolic_pressure_bar = new ArrayList<String>();
	List<String> blood_glucose = new ArrayList<String>();
	List<String> pulse_line = new ArrayList<String>();
	List<String> dateTime = new ArrayList<String>();
	List<String> meanArti = new ArrayList<String>();
	List<String> PulsePressure = new ArrayList<String>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.linegraph);
		// Loaded once here and replayed by onResume; the listener is this activity.
		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
		animFadein.setAnimationListener(this);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest);
		adView.loadAd(adRequest);	

		// Looked up in onCreate so it is set before onResume uses it.
		plot = (Button) findViewById(R.id.plot);


		gb=(GlobalState) getApplicationContext();

		// Every column read below must exist in the table, because getColumnIndex returns -1 for a
		// missing column and getString then fails.
		Cursor cursor2 = gb.mydb.rawQuery("SELECT * FROM test;", null);

		if (cursor2.moveToFirst()) {
			do {
				pulse = cursor2.getString(cursor2.getColumnIndex("pulse"));
				diastolic_pressure = cursor2.getString(cursor2.getColumnIndex("diastolic"));
				systolic_pressure = cursor2.getString(cursor2.getColumnIndex("systolic"));
				date = cursor2.getString(cursor2.getColumnIndex("timestamp"));
				meanArt = cursor2.getString(cursor2.getColumnIndex("meanArterial"));
				glucose = cursor2.getString(cursor2.getColumnIndex("bloodGlucose"));
				pulse_pressure = cursor2.getString(cursor2.getColumnIndex("pulsePressure"));

				PulsePressure.add(pulse_pressure);
				meanArti.add(meanArt);
				diastolic_pressure_bar.add(diastolic_pressure);
				dateTime.add(date);
				systolic_pressure_bar.add(systolic_pressure);
				blood_glucose.add(glucose);
				pulse_line.add(pulse);

			}

			while (cursor2.moveToNext());
		}
		cursor2.close();

		// The chart is built only on tap, from the lists already filled above.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openChart();

			}
		};
		plot.setOnClickListener(listener);

	}
	@Override
	public void onResume() 
	{
		super.onResume();
		// onResume runs after onCreate and again on each return to this screen, so the fade-in
		// replays every time.
		plot.setVisibility(View.VISIBLE);
		plot.startAnimation(animFadein);


	}


	/**
	 * These three callbacks do nothing; they exist because the activity registers itself as the
	 * fade-in's listener.
	 */
	@Override
	public void onAnimationEnd(Animation animation) 
	{

	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{

	}

	@Override
	public void onAnimationStart(Animation animation) 
	{

	}
	/**
	 * Builds one XYSeries per measure, all sharing the X positions in x, and one renderer per
	 * series in the same order, then launches the chart activity. For example, with three readings
	 * x is {1, 2, 3}, and the three timestamps label positions 1, 2 and 3.
	 */
	private void openChart()
	{

		//each observation is assigned a unique identifier,which is used as the x axis
		int [] x = new int[dateTime.size()];
		for(int i=0;i<x.length;i++) x[i]=i+1;




		// The timestamps are not plotted as values; they become text labels at the matching X
		// positions further down.
		String[] timeStamp = dateTime.toArray(new String [dateTime.size()]);

		//each series object has a number of points which has plotted against a specified x variable
		XYSeries diastolic = new XYSeries("Diastolic");
		XYSeries systolic = new XYSeries("Systolic");
		XYSeries bloodGlucose = new XYSeries("Glucose");
		XYSeries xypulse = new XYSeries("Pulse");

		XYSeries xymeanArt = new XYSeries("Mean Artirial Pressure");
		XYSeries pPressure = new XYSeries("Pulse Pressure");







		String[] diastolicpressure_arraytostringarr = diastolic_pressure_bar.toArray(new String [diastolic_pressure_bar.size()]);

		String[] BloodGlu = blood_glucose.toArray(new String [blood_glucose.size()]);

		String[] pulses = pulse_line.toArray(new String [pulse_line.size()]);

		String[] mean = meanArti.toArray(new String [meanArti.size()]);

		String[] pp = PulsePressure.toArray(new String [PulsePressure.size()]);


		String[] systolicpressure_arraytostringarr = systolic_pressure_bar.toArray(new String [systolic_pressure_bar.size()]);






		// The loop runs to the diastolic count but indexes every array, which works because
		// onCreate gives all the lists the same length.
		for(int i=0; i < diastolic_pressure_bar.size(); i++) {
			diastolic.add(x[i], Double.parseDouble(diastolicpressure_arraytostringarr[i]));

			systolic.add(x[i], Double.parseDouble(systolicpressure_arraytostringarr[i]));

			// Only glucose is guarded here. Text that cannot be parsed is printed and skipped, so
			// that series can hold fewer points than the others, while any other unparsable value
			// throws out of openChart. A null glucose throws NullPointerException, which this
			// catch does not handle.
			try
			{
			bloodGlucose.add(x[i], Double.parseDouble(BloodGlu[i]));
			}
			catch( NumberFormatException e)
			{
			System.out.println("glucose: "+e);
			}
			xypulse.add(x[i], Double.parseDouble(pulses[i]));

			xymeanArt.add(x[i], Double.parseDouble(mean[i]));

			pPressure.add(x[i], Double.parseDouble(pp[i]));


		}	




		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		//each series of data is added to the multipleseriesdataset
		dataset.addSeries(diastolic);
		dataset.addSeries(systolic);
		dataset.addSeries(bloodGlucose);
		dataset.addSeries(xypulse);
		dataset.addSeries(xymeanArt);
		dataset.addSeries(pPressure);



		//Each xyseriesrenderer object describes how a single series of data should be rendered.
		//and the xymultipleseriesrenderer class is used to hold all the xyseriesrenderer objects

		XYSeriesRenderer diastolicRenderer = new XYSeriesRenderer();
		diastolicRenderer.setChartValuesTextSize(30);
		 diastolicRenderer.setColor(Color.YELLOW);
		 diastolicRenderer.setPointStyle(PointStyle.DIAMOND);
		 diastolicRenderer.setFillPoints(true);
		 diastolicRenderer.setLineWidth(5);
		diastolicRenderer.setDisplayChartValues(true);	
	// Built second but added to multiRenderer last, because the pulse pressure series it pairs
	// with is the last series added to the dataset.
	XYSeriesRenderer pulsePress = new XYSeriesRenderer();
	pulsePress.setChartValuesTextSize(30);
	 pulsePress.setColor(Color.CYAN);
	 pulsePress.setPointStyle(PointStyle.DIAMOND);
	 pulsePress.setFillPoints(true);
	 pulsePress.setLineWidth(5);
	pulsePress.setDisplayChartValues(true);	

		XYSeriesRenderer systolicRenderer = new XYSeriesRenderer();
		systolicRenderer.setChartValuesTextSize(30);
		 systolicRenderer.setColor(Color.BLUE);
		 systolicRenderer.setPointStyle(PointStyle.SQUARE);
		 systolicRenderer.setFillPoints(true);
		systolicRenderer.setLineWidth(5);
		systolicRenderer.setDisplayChartValues(true);

		XYSeriesRenderer glu = new XYSeriesRenderer();
		glu.setChartValuesTextSize(30);
		 glu.setColor(Color.RED);
		 glu.setPointStyle(PointStyle.SQUARE);
		 glu.setFillPoints(true);
		glu.setLineWidth(5);
		glu.setDisplayChartValues(true);


		XYSeriesRenderer puls = new XYSeriesRenderer();
		puls.setChartValuesTextSize(30);
		 puls.setColor(Color.LTGRAY);
		 puls.setPointStyle(PointStyle.SQUARE);
		 puls.setFillPoints(true);
		puls.setLineWidth(5);
		puls.setDisplayChartValues(true);
		
		XYSeriesRenderer meanArtt = new XYSeriesRenderer();
		meanArtt.setChartValuesTextSize(30);
		 meanArtt.setColor(Color.GREEN);
		 meanArtt.setPointStyle(PointStyle.SQUARE);
		 meanArtt.setFillPoints(true);
		meanArtt.setLineWidth(5);
		meanArtt.setDisplayChartValues(true);


		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		// A count of zero numeric X labels hides the automatic numbers, so only the timestamp text
		// labels added below appear.
		multiRenderer.setXLabels(0);
		multiRenderer.setChartTitle("BLOOD PRESSURE LINE GRAPH");
		multiRenderer.setXTitle("");
		multiRenderer.setYTitle("");
		multiRenderer.setAxisTitleTextSize(12);
		multiRenderer.setApplyBackgroundColor(true);
		 multiRenderer.setBackgroundColor(getResources().getColor(R.color.graph));
		multiRenderer.setShowGrid(true);
		 multiRenderer.setGridColor(Color.GRAY);
		 multiRenderer.setMarginsColor(Color.parseColor("#EFF6DB"));
		multiRenderer.setLabelsTextSize(30);
		multiRenderer.setChartTitleTextSize(50);
		multiRenderer.setLegendTextSize(20);
		// Label position i+1 equals x[i], which ties each timestamp to that reading's points.
		for(int i=0;i<timeStamp.length;i++)
		{

			multiRenderer.addXTextLabel(i+1, timeStamp[i]);
		}
		//Adding the series renderers to multiRenderer
		//Note: The order of adding dataseries to dataset and renderers to multipleRenderer
		//should be same
		multiRenderer.addSeriesRenderer(diastolicRenderer);
		multiRenderer.addSeriesRenderer(systolicRenderer);
		multiRenderer.addSeriesRenderer(glu);
		multiRenderer.addSeriesRenderer(puls);
		multiRenderer.addSeriesRenderer(meanArtt);

		multiRenderer.addSeriesRenderer(pulsePress);
		

		//launch the chart activity
		Intent intent = ChartFactory.getLineChartIntent(getBaseContext(), dataset, multiRenderer);

		startActivity(intent);

	}

	/**
	 * Returns true without adding items, so the options menu has no entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	public void displayInterstitial() {
		if (interstitialAds.isLoaded())
			interstitialAds.show();
	}
	/**
	 * Shows the interstitial if it has loaded, then finishes through the normal back handling.
	 */
	@Override
	public void onBackPressed() {
	 displayInterstitial();
	 super.onBackPressed();
	}

}
