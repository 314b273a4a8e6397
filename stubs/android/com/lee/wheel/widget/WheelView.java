// Stand-in for the wheel demo's wheel: the vertical TosGallery with a band drawn round the centre
// row to mark the selection.
package com.lee.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class WheelView extends TosGallery {

	private final Paint bandPaint = new Paint();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bandPaint.setColor(Color.LTGRAY);
		bandPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
		setWillNotDraw(false);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int itemHeight = getItemHeight();
		if (itemHeight > 0) {
			float centre = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
			float top = centre - itemHeight / 2;
			float bottom = top + itemHeight;
			canvas.drawLine(0, top, getWidth(), top, bandPaint);
			canvas.drawLine(0, bottom, getWidth(), bottom, bandPaint);
		}
	}
}
