// Stand-in for AChartEngine's SimpleSeriesRenderer (the library is on no registry reached here).
package org.achartengine.renderer;

import java.io.Serializable;

/**
 * How one series is drawn. Its colour is a look only, and the stand-in draws nothing.
 */
public class SimpleSeriesRenderer implements Serializable {

	public void setColor(int color) {
	}
}
