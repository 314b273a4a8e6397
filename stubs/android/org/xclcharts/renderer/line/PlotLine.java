// Stand-in for the XCL-Charts line look: the Paint the line is stroked with and its point marker.
package org.xclcharts.renderer.line;

import android.graphics.Paint;

public class PlotLine {

	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final PlotDot plotDot = new PlotDot();

	public PlotLine() {
		linePaint.setStyle(Paint.Style.STROKE);
	}

	public Paint getLinePaint() {
		return linePaint;
	}

	public PlotDot getPlotDot() {
		return plotDot;
	}
}
