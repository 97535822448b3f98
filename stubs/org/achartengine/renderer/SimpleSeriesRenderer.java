// Stand-in for AChartEngine's SimpleSeriesRenderer (the library is on no registry reached here).
package org.achartengine.renderer;

import java.io.Serializable;

/**
 * How one series is drawn; the stand-in keeps its colour.
 */
public class SimpleSeriesRenderer implements Serializable {
	private int color;

	public void setColor(int color) {
		this.color = color;
	}
}
