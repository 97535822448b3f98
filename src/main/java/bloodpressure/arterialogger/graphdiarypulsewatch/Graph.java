/*
 * Reads every stored reading from the database held by the application object and shows its
 * diastolic, systolic and pulse values as a three-series AChartEngine bar chart in a separate
 * chart activity. onCreate fills three parallel string lists, one entry per row. getBarChart then
 * builds the renderer, applies the axis settings and turns the lists into a dataset. Ads load when
 * the screen opens, and on back an interstitial is shown if one has finished loading.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class Graph extends Activity{

	/**
	 * Scratch holders for the current row's columns; only the lists below keep the values after
	 * the loop.
	 */
	String systolic_pressure,pulse,diastolic_pressure;
	GlobalState gb;
	private InterstitialAd interstitialAds;
	  
	
	/**
	 * Parallel lists: index i in each comes from the same row, and each row adds one entry to each
	 * list, so all three have equal length.
	 */
	List<String> diastolic_pressure_bar = new ArrayList<String>();
	List<String> systolic_pressure_bar = new ArrayList<String>();
	List<String> pulse_bar = new ArrayList<String>();

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graph);
		// The cast must come before the query, because the database handle is reached through this
		// object.
		gb= (GlobalState) getApplicationContext();
		AdView adView = (AdView) this.findViewById(R.id.adView);
		 interstitialAds = new InterstitialAd(this);
		 interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		 AdRequest adRequest = new AdRequest.Builder().build();
		 interstitialAds.loadAd(adRequest);
		adView.loadAd(adRequest);		
		
		Cursor cursor2 = gb.mydb.rawQuery("SELECT * FROM test;", null);

		// Collect the diastolic, systolic and pulse values of every stored reading
		if (cursor2.moveToFirst()) {
			do {
				diastolic_pressure = cursor2.getString(cursor2.getColumnIndex("diastolic"));
				systolic_pressure = cursor2.getString(cursor2.getColumnIndex("systolic"));
				pulse = cursor2.getString(cursor2.getColumnIndex("pulse"));
				diastolic_pressure_bar.add(diastolic_pressure);
				systolic_pressure_bar.add(systolic_pressure);
				pulse_bar.add(pulse);
			}

			while (cursor2.moveToNext());
		}	
		// The cursor can be closed before charting because the lists already hold every value the
		// chart needs.
		cursor2.close();
		
		getBarChart();

		
	}
	
	public void getBarChart()
	{
		// The renderer is created first and the axis settings are applied to that same object
		// before the intent carries it to the chart activity.
		XYMultipleSeriesRenderer renderer = getBarChartRenderer();
		setBarChartSettings(renderer);
		Intent intent = ChartFactory.getBarChartIntent(this, getBarDataset(), renderer, BarChart.Type.DEFAULT);
		startActivity(intent);
	}

	public void displayInterstitial() {
		
		if (interstitialAds.isLoaded())
			interstitialAds.show();
	}
	/**
	 * Shows the interstitial if it has loaded, then lets the normal back handling finish the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
	 displayInterstitial();
	 super.onBackPressed();
	}

	/**
	 * Each list becomes one category series, in the order diastolic, systolic, pulse. The
	 * renderers in getBarChartRenderer are paired with these series by index, so both orders must
	 * match. A value that is null or not a number makes Double.parseDouble throw, and the
	 * exception leaves onCreate before any chart opens.
	 */
	private XYMultipleSeriesDataset getBarDataset()
	{
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

		CategorySeries series = new CategorySeries("Diastolic");




		String[] diastolicpressure_arraytostringarr = diastolic_pressure_bar.toArray(new String [diastolic_pressure_bar.size()]);
		String[] systolicpressure_arraytostringarr = systolic_pressure_bar.toArray(new String [systolic_pressure_bar.size()]);
		String[] pulse_arraytostringarr = pulse_bar.toArray(new String [pulse_bar.size()]);


		for (int i = 0; i < diastolic_pressure_bar.size(); i++) {
			{
				series.add(Double.parseDouble(diastolicpressure_arraytostringarr[i]));
				
			}
		}
		dataset.addSeries(series.toXYSeries());

		CategorySeries series1 = new CategorySeries("Systolic");
		for(int j=0;j<systolic_pressure_bar.size();j++)
		{
			 series1.add(Double.parseDouble(systolicpressure_arraytostringarr[j]));

		}	

		dataset.addSeries(series1.toXYSeries());
		
		CategorySeries pulse = new CategorySeries("Pulse");
		for(int j=0;j<pulse_bar.size();j++)
		{
			 pulse.add(Double.parseDouble(pulse_arraytostringarr[j]));

		}	

		dataset.addSeries(pulse.toXYSeries());



		return dataset;
	}

	public XYMultipleSeriesRenderer getBarChartRenderer()
	{
		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();


		multiRenderer.setAxisTitleTextSize(20);
		multiRenderer.setChartTitleTextSize(18);
		multiRenderer.setLabelsTextSize(18);
		multiRenderer.setLegendTextSize(18);
		multiRenderer.setMargins(new int[]{20, 30, 15, 0});

		// Blue, green and red pair with the diastolic, systolic and pulse series in the order
		// getBarDataset adds them.
		SimpleSeriesRenderer diastolicRenderer = new SimpleSeriesRenderer();
		diastolicRenderer.setColor(Color.BLUE);
		multiRenderer.addSeriesRenderer(diastolicRenderer);

		SimpleSeriesRenderer systolicRenderer = new SimpleSeriesRenderer();
		systolicRenderer.setColor(Color.GREEN);
		multiRenderer.addSeriesRenderer(systolicRenderer);
		
		SimpleSeriesRenderer pulseRenderer = new SimpleSeriesRenderer();
		pulseRenderer.setColor(Color.RED);
		multiRenderer.addSeriesRenderer(pulseRenderer);


		return multiRenderer;
	}

	private void setBarChartSettings(XYMultipleSeriesRenderer multiRenderer) {
		multiRenderer.setChartTitle("Bar Graph");
		multiRenderer.setXTitle("");
		multiRenderer.setYTitle("");
		// The X window from 0.5 to 10.5 spans ten unit-wide slots, so at most ten bars per series
		// fit the initial view. The Y range from 0 to 210 leaves any higher value outside it.
		multiRenderer.setXAxisMin(0.5);
		multiRenderer.setXAxisMax(10.5);
		multiRenderer.setYAxisMin(0);
		multiRenderer.setYAxisMax(210);
		
	}

	
	
}
