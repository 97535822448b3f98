// Stand-in for AChartEngine's BarChart (the library is on no registry reached here): its Type only.
package org.achartengine.chart;

public class BarChart {

	public enum Type {
		DEFAULT
	}
}
