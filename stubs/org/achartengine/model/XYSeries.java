// Stand-in for AChartEngine's XYSeries (the library is on no registry reached here).
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A titled series of points, kept in the order they are added.
 */
public class XYSeries implements Serializable {
	private final String title;
	private final List<Double> x = new ArrayList<Double>();
	private final List<Double> y = new ArrayList<Double>();

	public XYSeries(String title) {
		this.title = title;
	}

	public void add(double x, double y) {
		this.x.add(x);
		this.y.add(y);
	}

	public String getTitle() {
		return title;
	}

	public int getItemCount() {
		return y.size();
	}

	public double getY(int index) {
		return y.get(index);
	}
}
