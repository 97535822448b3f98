// Stand-in for AChartEngine's XYMultipleSeriesRenderer (the library is on no registry reached here).
package org.achartengine.renderer;

import java.io.Serializable;

/**
 * How a whole chart is drawn. The stand-in keeps only the title, which GraphicalActivity shows; the
 * other settings are looks only, and the stand-in draws nothing.
 */
public class XYMultipleSeriesRenderer implements Serializable {
	private String chartTitle = "";

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public void setXTitle(String title) {
	}

	public void setYTitle(String title) {
	}

	public void setXAxisMin(double min) {
	}

	public void setXAxisMax(double max) {
	}

	public void setYAxisMin(double min) {
	}

	public void setYAxisMax(double max) {
	}

	public void addXTextLabel(double x, String text) {
	}

	public void setApplyBackgroundColor(boolean apply) {
	}

	public void setBackgroundColor(int color) {
	}

	public void setShowGrid(boolean show) {
	}

	public void setGridColor(int color) {
	}

	public void setMarginsColor(int color) {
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
