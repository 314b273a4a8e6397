package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Read-only progress bar that draws the percentage in a bubble above the bar, following the thumb.
 * The bar's own padding is set with setBarPadding; room for the bubble is added above it.
 */
public class NumberSeekBar extends SeekBar {

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bubble = new RectF();
	private int barLeft, barTop, barRight, barBottom;
	private int textPaddingHorizontal, textPaddingVertical;
	private int offsetX, offsetY;

	public NumberSeekBar(Context context) {
		this(context, null);
	}

	public NumberSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTextSize(24);
		bubblePaint.setColor(0xFFE84C3D);
		barLeft = getPaddingLeft();
		barTop = getPaddingTop();
		barRight = getPaddingRight();
		barBottom = getPaddingBottom();
		applyPadding();
	}

	/**
	 * Text size in pixels.
	 */
	public void setTextSize(int size) {
		textPaint.setTextSize(size);
		applyPadding();
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
		invalidate();
	}

	/**
	 * Padding of the bar itself; the bubble is drawn in extra room above the top padding.
	 */
	public void setBarPadding(int left, int top, int right, int bottom) {
		barLeft = left;
		barTop = top;
		barRight = right;
		barBottom = bottom;
		applyPadding();
	}

	/**
	 * Extra space between the text and the edge of its bubble, in pixels.
	 */
	public void setTextPadding(int horizontal, int vertical) {
		textPaddingHorizontal = horizontal;
		textPaddingVertical = vertical;
		applyPadding();
	}

	/**
	 * Moves the bubble by (dx, dy) pixels from its place over the thumb.
	 */
	public void setTextOffset(int dx, int dy) {
		offsetX = dx;
		offsetY = dy;
		invalidate();
	}

	private float bubbleHeight() {
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return metrics.descent - metrics.ascent + textPaint.getTextSize() / 4f + 2 * textPaddingVertical;
	}

	private void applyPadding() {
		setPadding(barLeft, barTop + (int) Math.ceil(bubbleHeight()), barRight, barBottom);
		requestLayout();
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Display only: the progress comes from the data, not from the user.
		return false;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int max = getMax();
		int percent = max > 0 ? getProgress() * 100 / max : 0;
		String text = percent + "%";

		float textWidth = textPaint.measureText(text);
		float width = textWidth + textPaint.getTextSize() / 2f + 2 * textPaddingHorizontal;
		float height = bubbleHeight();
		int available = getWidth() - getPaddingLeft() - getPaddingRight();
		float centerX = getPaddingLeft() + available * (max > 0 ? getProgress() / (float) max : 0f) + offsetX;
		// Kept inside the view at both ends.
		centerX = Math.max(width / 2f, Math.min(getWidth() - width / 2f, centerX));
		float bottom = getPaddingTop() + offsetY;
		bubble.set(centerX - width / 2f, bottom - height, centerX + width / 2f, bottom);
		canvas.drawRoundRect(bubble, height / 2f, height / 2f, bubblePaint);

		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		float baseline = bubble.centerY() - (metrics.ascent + metrics.descent) / 2f;
		canvas.drawText(text, centerX, baseline, textPaint);
	}
}
