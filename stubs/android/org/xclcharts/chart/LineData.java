// Stand-in for the XCL-Charts line series: its key, values and colour, and the Paints and options
// a chart view draws it with.
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.line.PlotLine;
import org.xclcharts.renderer.plot.PlotLabel;

import java.util.List;

public class LineData {

	private final String lineKey;
	private final List<Double> linePoint;
	private final int lineColor;
	private boolean labelVisible = true;
	private final PlotLine plotLine = new PlotLine();
	private final PlotLabel labelOptions = new PlotLabel();
	private final Paint dotLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineData(String key, List<Double> data, int color) {
		this.lineKey = key;
		this.linePoint = data;
		this.lineColor = color;
		plotLine.getLinePaint().setColor(color);
		plotLine.getPlotDot().setColor(color);
		dotPaint.setColor(color);
	}

	public String getLineKey() {
		return lineKey;
	}

	public List<Double> getLinePoint() {
		return linePoint;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setDotStyle(XEnum.DotStyle style) {
		plotLine.getPlotDot().setDotStyle(style);
	}

	public boolean isLabelVisible() {
		return labelVisible;
	}

	public void setLabelVisible(boolean visible) {
		this.labelVisible = visible;
	}

	public PlotLabel getLabelOptions() {
		return labelOptions;
	}

	/** Paint of the value text drawn at each point. */
	public Paint getDotLabelPaint() {
		return dotLabelPaint;
	}

	/** Paint filling the inside of each point marker. */
	public Paint getDotPaint() {
		return dotPaint;
	}

	public PlotLine getPlotLine() {
		return plotLine;
	}
}
