// Stand-in for AChartEngine's XYMultipleSeriesRenderer (the library is on no registry reached here).
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * How a whole chart is drawn. The stand-in keeps the title, colours, x text labels, axis range and
 * series renderers; text sizes and margins are looks only.
 */
public class XYMultipleSeriesRenderer implements Serializable {
	private String chartTitle = "";
	private String xTitle;
	private String yTitle;
	private double xAxisMin, xAxisMax, yAxisMin, yAxisMax;
	private int backgroundColor, gridColor, marginsColor;
	private boolean applyBackgroundColor, showGrid;
	private final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public void setXAxisMax(double max) {
		xAxisMax = max;
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setShowGrid(boolean show) {
		showGrid = show;
	}

	public void setGridColor(int color) {
		gridColor = color;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public void setXLabels(int count) {
	}

	public void setAxisTitleTextSize(float size) {
	}

	public void setChartTitleTextSize(float size) {
	}

	public void setLabelsTextSize(float size) {
	}

	public void setLegendTextSize(float size) {
	}

	public void setMargins(int[] margins) {
	}
}
