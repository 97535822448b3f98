// Stand-in for AChartEngine's XYSeriesRenderer (the library is on no registry reached here).
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/**
 * How one line series is drawn. These settings are looks only, and the stand-in draws nothing.
 */
public class XYSeriesRenderer extends SimpleSeriesRenderer {

	public void setChartValuesTextSize(float size) {
	}

	public void setPointStyle(PointStyle style) {
	}

	public void setFillPoints(boolean fill) {
	}

	public void setLineWidth(float width) {
	}

	public void setDisplayChartValues(boolean display) {
	}
}
