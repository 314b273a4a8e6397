package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zendavia.utils.DensityUtils;

import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;
import org.xclcharts.renderer.line.PlotDot;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Income spline chart: each line is drawn as a smooth curve through its points, spread evenly over
 * the width and placed between the axis minimum (bottom) and maximum (top), with its point markers,
 * one label per point under the curve and a callout above every anchored point. Point value labels
 * (when a line shows them) give the real amounts set with setLineList, newest last.
 */
public class SplineChart03View extends View {

	private LinkedList<LineData> dataSource = new LinkedList<LineData>();
	private LinkedList<String> chartLabels = new LinkedList<String>();
	private List<AnchorDataPoint> anchors = new ArrayList<AnchorDataPoint>();
	private ArrayList<Double> lineList = new ArrayList<Double>();
	private double axisMax = 100;
	private double axisMin = 0;

	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint anchorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final RectF box = new RectF();

	public SplineChart03View(Context context) {
		this(context, null);
	}

	public SplineChart03View(Context context, AttributeSet attrs) {
		super(context, attrs);
		labelPaint.setColor(0xFF999999);
		labelPaint.setTextSize(DensityUtils.dpToPx(context, 11f));
		labelPaint.setTextAlign(Paint.Align.CENTER);
		anchorTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * One label per point, shown under the curve.
	 */
	public void setChartLabels(LinkedList<String> labels) {
		this.chartLabels = labels;
		invalidate();
	}

	public void setAnchor(List<AnchorDataPoint> anchors) {
		this.anchors = anchors;
		invalidate();
	}

	public void setDataSource(LinkedList<LineData> dataSource) {
		this.dataSource = dataSource;
		invalidate();
	}

	/**
	 * The real amounts behind the plotted points, newest first.
	 */
	public void setLineList(ArrayList<Double> lineList) {
		this.lineList = lineList;
		invalidate();
	}

	public void setAxisMax(double max) {
		this.axisMax = max;
		invalidate();
	}

	public void setAxisMin(double min) {
		this.axisMin = min;
		invalidate();
	}

	private int pointCount() {
		int count = chartLabels != null ? chartLabels.size() : 0;
		if (dataSource != null) {
			for (LineData line : dataSource) {
				count = Math.max(count, line.getLinePoint().size());
			}
		}
		return count;
	}

	/**
	 * Height of an anchor callout, including its pointer.
	 */
	private float anchorHeight(AnchorDataPoint anchor) {
		anchorTextPaint.setTextSize(anchor.getTextSize() > 0 ? anchor.getTextSize() : labelPaint.getTextSize());
		Paint.FontMetrics metrics = anchorTextPaint.getFontMetrics();
		return metrics.descent - metrics.ascent + anchorTextPaint.getTextSize() + anchorTextPaint.getTextSize() / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = pointCount();
		if (count == 0) {
			return;
		}
		Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
		float labelHeight = labelMetrics.descent - labelMetrics.ascent;
		float maxDot = 0;
		if (dataSource != null) {
			for (LineData line : dataSource) {
				maxDot = Math.max(maxDot, line.getPlotLine().getPlotDot().getDotRadius());
			}
		}
		float anchorSpace = 0;
		if (anchors != null) {
			for (AnchorDataPoint anchor : anchors) {
				anchorSpace = Math.max(anchorSpace, anchorHeight(anchor));
			}
		}
		float sideSpace = Math.max(maxDot, labelPaint.measureText("00.00") / 2f) + 2;
		float left = getPaddingLeft() + sideSpace;
		float right = getWidth() - getPaddingRight() - sideSpace;
		float top = getPaddingTop() + Math.max(anchorSpace, maxDot) + maxDot + 2;
		float bottom = getHeight() - getPaddingBottom() - labelHeight * 1.5f - maxDot;
		if (right <= left || bottom <= top) {
			return;
		}
		float step = count > 1 ? (right - left) / (count - 1) : 0;
		double range = axisMax - axisMin;
		if (range <= 0) {
			range = 1;
		}

		// Labels under the curve.
		if (chartLabels != null) {
			float baseline = getHeight() - getPaddingBottom() - labelMetrics.descent;
			for (int i = 0; i < chartLabels.size(); i++) {
				canvas.drawText(chartLabels.get(i), left + i * step, baseline, labelPaint);
			}
		}
		if (dataSource == null) {
			return;
		}

		ArrayList<float[]> seriesPoints = new ArrayList<float[]>();
		for (LineData line : dataSource) {
			List<Double> values = line.getLinePoint();
			float[] points = new float[values.size() * 2];
			for (int i = 0; i < values.size(); i++) {
				double value = Math.max(axisMin, Math.min(axisMax, values.get(i)));
				points[i * 2] = left + i * step;
				points[i * 2 + 1] = (float) (bottom - (value - axisMin) / range * (bottom - top));
			}
			seriesPoints.add(points);
			drawSpline(canvas, points, line.getPlotLine().getLinePaint());
			drawDots(canvas, points, line);
			if (line.isLabelVisible()) {
				drawValueLabels(canvas, points, line);
			}
		}

		if (anchors != null) {
			for (AnchorDataPoint anchor : anchors) {
				int series = anchor.getDataSeriesID();
				int child = anchor.getDataChildID();
				if (series < 0 || series >= seriesPoints.size()) {
					continue;
				}
				float[] points = seriesPoints.get(series);
				if (child < 0 || child * 2 + 1 >= points.length) {
					continue;
				}
				float dot = dataSource.get(series).getPlotLine().getPlotDot().getDotRadius();
				drawAnchor(canvas, anchor, points[child * 2], points[child * 2 + 1] - dot);
			}
		}
	}

	/**
	 * A smooth curve through the points: each segment is a cubic Bezier whose control points follow
	 * the direction from the previous to the next point (Catmull-Rom).
	 */
	private void drawSpline(Canvas canvas, float[] points, Paint paint) {
		int n = points.length / 2;
		if (n < 2) {
			return;
		}
		path.rewind();
		path.moveTo(points[0], points[1]);
		for (int i = 0; i < n - 1; i++) {
			int previous = Math.max(i - 1, 0);
			int next = Math.min(i + 2, n - 1);
			float c1x = points[i * 2] + (points[(i + 1) * 2] - points[previous * 2]) / 6f;
			float c1y = points[i * 2 + 1] + (points[(i + 1) * 2 + 1] - points[previous * 2 + 1]) / 6f;
			float c2x = points[(i + 1) * 2] - (points[next * 2] - points[i * 2]) / 6f;
			float c2y = points[(i + 1) * 2 + 1] - (points[next * 2 + 1] - points[i * 2 + 1]) / 6f;
			path.cubicTo(c1x, c1y, c2x, c2y, points[(i + 1) * 2], points[(i + 1) * 2 + 1]);
		}
		Paint.Style style = paint.getStyle();
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
		paint.setStyle(style);
	}

	/**
	 * Point markers: a RING is a disc in the marker colour with the line's dot paint inside it.
	 */
	private void drawDots(Canvas canvas, float[] points, LineData line) {
		PlotDot dot = line.getPlotLine().getPlotDot();
		float radius = dot.getDotRadius();
		if (radius <= 0) {
			return;
		}
		anchorPaint.setStyle(Paint.Style.FILL);
		anchorPaint.setColor(dot.getColor());
		for (int i = 0; i < points.length / 2; i++) {
			canvas.drawCircle(points[i * 2], points[i * 2 + 1], radius, anchorPaint);
			if (dot.getDotStyle() == XEnum.DotStyle.RING) {
				canvas.drawCircle(points[i * 2], points[i * 2 + 1], radius / 2f, line.getDotPaint());
			}
		}
	}

	/**
	 * The real amount above each point, in its label box.
	 */
	private void drawValueLabels(Canvas canvas, float[] points, LineData line) {
		Paint textPaint = line.getDotLabelPaint();
		textPaint.setTextAlign(Paint.Align.CENTER);
		if (textPaint.getTextSize() < labelPaint.getTextSize()) {
			textPaint.setTextSize(labelPaint.getTextSize());
		}
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		float radius = line.getPlotLine().getPlotDot().getDotRadius();
		int n = points.length / 2;
		for (int i = 0; i < n; i++) {
			// Point i is n - 1 - i days old; the real amounts come newest first.
			int real = n - 1 - i;
			double value = lineList != null && real < lineList.size() ? lineList.get(real) : line.getLinePoint().get(i);
			String text = String.format("%.02f", value);
			float width = textPaint.measureText(text);
			float bottom = points[i * 2 + 1] - radius - 4;
			box.set(points[i * 2] - width / 2f - 6, bottom - (metrics.descent - metrics.ascent) - 4,
					points[i * 2] + width / 2f + 6, bottom);
			if (line.getLabelOptions().getLabelBoxStyle() != null) {
				canvas.drawRect(box, line.getLabelOptions().getBox().getBackgroundPaint());
				anchorPaint.setStyle(Paint.Style.STROKE);
				anchorPaint.setColor(line.getLabelOptions().getBox().getBorderLineColor());
				canvas.drawRect(box, anchorPaint);
			}
			canvas.drawText(text, points[i * 2], box.centerY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
		}
	}

	/**
	 * A rounded callout with a pointer, its tip at (x, y), holding the anchor's text.
	 */
	private void drawAnchor(Canvas canvas, AnchorDataPoint anchor, float x, float y) {
		if (anchor.getAnchor() == null) {
			return;
		}
		float height = anchorHeight(anchor);
		anchorTextPaint.setColor(anchor.getTextColor());
		float textSize = anchorTextPaint.getTextSize();
		float cap = textSize / 2f;
		float width = anchorTextPaint.measureText(anchor.getAnchor()) + textSize;
		float boxLeft = Math.max(getPaddingLeft(), Math.min(x - width / 2f, getWidth() - getPaddingRight() - width));
		box.set(boxLeft, y - height, boxLeft + width, y - cap);

		anchorPaint.setColor(anchor.getBgColor());
		anchorPaint.setStyle(anchor.getAreaStyle() == XEnum.DataAreaStyle.FILL ? Paint.Style.FILL : Paint.Style.STROKE);
		canvas.drawRoundRect(box, anchor.getRoundRadius(), anchor.getRoundRadius(), anchorPaint);
		path.rewind();
		path.moveTo(x - cap / 2f, y - cap);
		path.lineTo(x + cap / 2f, y - cap);
		path.lineTo(x, y);
		path.close();
		canvas.drawPath(path, anchorPaint);

		Paint.FontMetrics metrics = anchorTextPaint.getFontMetrics();
		canvas.drawText(anchor.getAnchor(), box.centerX(), box.centerY() - (metrics.ascent + metrics.descent) / 2f,
				anchorTextPaint);
	}
}
