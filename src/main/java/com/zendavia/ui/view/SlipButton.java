package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zendavia.utils.DensityUtils;

/**
 * Sliding on/off switch. A tap toggles it; a drag moves the knob, and on release the side the knob
 * is on decides. Only a change made by the user is reported to the listener; setCheck is silent.
 */
public class SlipButton extends View {

	private static final int COLOR_ON = 0xFF4CD964;
	private static final int COLOR_OFF = 0xFFDDDDDD;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final int touchSlop;
	private SwitchChangeListener listener;
	private boolean checked;
	private boolean dragging;
	private float downX;
	private float knobX;

	public SlipButton(Context context) {
		this(context, null);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setClickable(true);
	}

	public void setOnChangedListener(SwitchChangeListener listener) {
		this.listener = listener;
	}

	public void setCheck(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(DensityUtils.dpToPx(getContext(), 52f), widthMeasureSpec);
		int height = resolveSize(DensityUtils.dpToPx(getContext(), 32f), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	/**
	 * The track is at most half as high as it is wide, centred vertically; the knob fills its height.
	 */
	private float knobRadius() {
		return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
				(getWidth() - getPaddingLeft() - getPaddingRight()) / 2) / 2f;
	}

	private float centerY() {
		return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
	}

	private float minKnobX() {
		return getPaddingLeft() + knobRadius();
	}

	private float maxKnobX() {
		return getWidth() - getPaddingRight() - knobRadius();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			dragging = false;
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				knobX = Math.max(minKnobX(), Math.min(maxKnobX(), event.getX()));
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			boolean on = dragging ? knobX > (minKnobX() + maxKnobX()) / 2f : !checked;
			dragging = false;
			if (on != checked) {
				checked = on;
				if (listener != null) {
					listener.onSwitchChanged(on);
				}
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			invalidate();
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = knobRadius();
		float x = dragging ? knobX : (checked ? maxKnobX() : minKnobX());
		boolean onSide = x > (minKnobX() + maxKnobX()) / 2f;

		rect.set(getPaddingLeft(), centerY() - radius, getWidth() - getPaddingRight(), centerY() + radius);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(onSide ? COLOR_ON : COLOR_OFF);
		canvas.drawRoundRect(rect, radius, radius, paint);

		paint.setColor(0xFFFFFFFF);
		canvas.drawCircle(x, centerY(), radius - 2, paint);
	}
}
