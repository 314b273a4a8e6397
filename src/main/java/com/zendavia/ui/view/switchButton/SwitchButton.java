package com.zendavia.ui.view.switchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.CheckBox;

import com.zendavia.utils.DensityUtils;

/**
 * On/off switch drawn as a track with a round thumb. The thumb follows a drag; on release (or after
 * a tap, towards the other side) it slides step by step until it reaches an end of the track, and
 * the end it reaches sets the checked state. setChecked places the thumb directly.
 */
public class SwitchButton extends CheckBox {

	private static final int COLOR_ON = 0xFF4CD964;
	private static final int COLOR_OFF = 0xFFDDDDDD;
	private static final int SETTLE_DELAY = 10;

	Rect thumbRect;
	Rect trackRect;
	boolean sliding;

	private SlideListener slideListener;
	private Paint paint;
	private RectF drawRect;
	private int touchSlop;
	private float downX;
	private float lastX;
	private boolean moved;
	private int settleDirection;

	private final Runnable settle = new Runnable() {
		@Override
		public void run() {
			slideListener.onSlideProgress(settleDirection * Math.max(1, trackRect.width() / 10));
			if (slideListener.isThumbWithinTrack()) {
				postDelayed(this, SETTLE_DELAY);
			} else {
				slideListener.onSlideEnd();
			}
		}
	};

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		thumbRect = new Rect();
		trackRect = new Rect();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		drawRect = new RectF();
		slideListener = new SwitchSlideCallback(this);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(DensityUtils.dpToPx(getContext(), 52f), widthMeasureSpec);
		int height = resolveSize(DensityUtils.dpToPx(getContext(), 32f), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The track is at most half as high as it is wide, centred vertically.
		int width = w - getPaddingLeft() - getPaddingRight();
		int height = Math.min(h - getPaddingTop() - getPaddingBottom(), width / 2);
		int top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - height) / 2;
		trackRect.set(getPaddingLeft(), top, getPaddingLeft() + width, top + height);
		placeThumb(isChecked());
	}

	/**
	 * Puts the thumb at the right end of the track when on, at the left end when off.
	 */
	private void placeThumb(boolean on) {
		int size = trackRect.height();
		int left = on ? trackRect.right - size : trackRect.left;
		thumbRect.set(left, trackRect.top, left + size, trackRect.bottom);
		invalidate();
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// Called by the super constructor before the fields exist; during a slide the thumb stays
		// where the finger left it.
		if (thumbRect != null && !sliding) {
			placeThumb(checked);
		}
	}

	/**
	 * Applies the state a slide ended in and puts the thumb at that end.
	 */
	void setCheckedInClass(boolean checked) {
		setChecked(checked);
		placeThumb(checked);
	}

	/**
	 * On when the thumb's centre is right of the track's centre.
	 */
	boolean getStatusBasedOnPos() {
		return thumbRect.centerX() > trackRect.centerX();
	}

	/**
	 * Moves the thumb sideways, never past the ends of the track.
	 */
	void moveThumb(int offset) {
		thumbRect.offset(offset, 0);
		if (thumbRect.left < trackRect.left) {
			thumbRect.offsetTo(trackRect.left, thumbRect.top);
		}
		if (thumbRect.right > trackRect.right) {
			thumbRect.offsetTo(trackRect.right - thumbRect.width(), thumbRect.top);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(settle);
			downX = lastX = event.getX();
			moved = false;
			slideListener.onSlideStart();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			if (!moved && Math.abs(x - downX) > touchSlop) {
				moved = true;
			}
			if (moved) {
				slideListener.onSlideProgress((int) (x - lastX));
				lastX = x;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean on;
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				on = isChecked();
			} else {
				// A tap goes to the other side; a drag settles on the side the thumb is nearer to.
				on = moved ? getStatusBasedOnPos() : !isChecked();
			}
			settleDirection = on ? 1 : -1;
			removeCallbacks(settle);
			post(settle);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = trackRect.height() / 2f;
		drawRect.set(trackRect);
		paint.setColor(getStatusBasedOnPos() ? COLOR_ON : COLOR_OFF);
		canvas.drawRoundRect(drawRect, radius, radius, paint);
		paint.setColor(0xFFFFFFFF);
		canvas.drawCircle(thumbRect.exactCenterX(), thumbRect.exactCenterY(), radius - 2, paint);
	}
}
