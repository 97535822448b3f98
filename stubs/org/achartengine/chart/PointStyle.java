// Stand-in for AChartEngine's PointStyle (the library is on no registry reached here).
package org.achartengine.chart;

public enum PointStyle {
	SQUARE, DIAMOND
}
