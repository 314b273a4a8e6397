// Stand-in for the wheel demo's gallery: a vertical strip of adapter rows, each at its LayoutParams
// height, scrolled by drag and fling. The row nearest the centre snaps to it and becomes the
// selection; rows off the centre are drawn at the unselected alpha; with scroll cycle on the rows
// wrap around.
package com.lee.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TosGallery extends TosAdapterView<SpinnerAdapter> {

	public static class LayoutParams extends android.view.ViewGroup.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}

	private static final int VISIBLE_ROWS = 5;
	private static final int SNAP_DURATION = 250;

	private SpinnerAdapter adapter;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged();
		}

		@Override
		public void onInvalidated() {
			dataChanged();
		}
	};
	private final List<View> recycled = new ArrayList<View>();
	private final Scroller scroller;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private boolean scrollCycle;
	private float unselectedAlpha = 1f;
	/** Pixel offset of the strip: row i is centred when scrollY == i * itemHeight. */
	private int scrollY;
	private int itemHeight;
	private float lastTouchY;
	private boolean dragging;
	private boolean flinging;
	private View centreView;

	private final Runnable scrollRunner = new Runnable() {
		@Override
		public void run() {
			boolean more = scroller.computeScrollOffset();
			scrollY = scroller.getCurrY();
			layoutRows();
			if (more && !scroller.isFinished()) {
				postOnAnimation(this);
			} else if (flinging) {
				flinging = false;
				snapToNearest();
			} else {
				settle();
			}
		}
	};

	public TosGallery(Context context) {
		this(context, null);
	}

	public TosGallery(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TosGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		removeAllViewsInLayout();
		recycled.clear();
		stopScrolling();
		measureItemHeight();
		scrollY = 0;
		setSelectedPositionInt(getCount() > 0 ? 0 : INVALID_POSITION);
		requestLayout();
	}

	public void setScrollCycle(boolean scrollCycle) {
		this.scrollCycle = scrollCycle;
	}

	public void setUnselectedAlpha(float unselectedAlpha) {
		this.unselectedAlpha = unselectedAlpha;
		layoutRows();
	}

	/** Moves the given row to the centre and selects it, scrolling there when animate is set. */
	public void setSelection(int position, boolean animate) {
		int count = getCount();
		if (position < 0 || position >= count) {
			return;
		}
		stopScrolling();
		setSelectedPositionInt(position);
		int target = position * itemHeight;
		if (scrollCycle && itemHeight > 0) {
			// go to the copy of the row nearest to the one now centred
			int current = Math.round((float) scrollY / itemHeight);
			int row = current - Math.floorMod(current, count) + position;
			if (row - current > count / 2) {
				row -= count;
			} else if (current - row > count / 2) {
				row += count;
			}
			target = row * itemHeight;
		}
		if (animate && target != scrollY) {
			scroller.startScroll(0, scrollY, 0, target - scrollY, SNAP_DURATION);
			postOnAnimation(scrollRunner);
		} else {
			scrollY = target;
			layoutRows();
		}
	}

	@Override
	View getSelectedView() {
		return centreView;
	}

	int getItemHeight() {
		return itemHeight;
	}

	private int getCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	private void dataChanged() {
		stopScrolling();
		measureItemHeight();
		int count = getCount();
		int position = selectedPosition;
		if (count == 0) {
			position = INVALID_POSITION;
		} else if (position < 0) {
			position = 0;
		} else if (position >= count) {
			position = count - 1;
		}
		scrollY = Math.max(position, 0) * itemHeight;
		setSelectedPositionInt(position);
		layoutRows();
	}

	// The row height comes from the first row's LayoutParams, or from measuring it.
	private void measureItemHeight() {
		if (getCount() == 0) {
			return;
		}
		View row = adapter.getView(0, recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1), this);
		android.view.ViewGroup.LayoutParams params = row.getLayoutParams();
		if (params != null && params.height > 0) {
			itemHeight = params.height;
		} else {
			row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = Math.max(row.getMeasuredHeight(), 1);
		}
		recycled.add(row);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = Math.max(itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(),
					getSuggestedMinimumHeight());
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutRows();
	}

	/** Puts the rows that are in view at their places for the current scrollY. */
	private void layoutRows() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			recycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		centreView = null;
		int count = getCount();
		if (count == 0 || itemHeight <= 0 || getHeight() == 0) {
			invalidate();
			return;
		}
		int centre = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
		int centreRow = Math.round((float) scrollY / itemHeight);
		int firstRow = (int) Math.floor((scrollY - centre) / (double) itemHeight) - 1;
		int lastRow = (int) Math.ceil((scrollY + getHeight() - centre) / (double) itemHeight) + 1;
		int left = getPaddingLeft();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		for (int row = firstRow; row <= lastRow; row++) {
			if (!scrollCycle && (row < 0 || row >= count)) {
				continue;
			}
			int position = Math.floorMod(row, count);
			View child = adapter.getView(position, recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1), this);
			android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
			}
			addViewInLayout(child, -1, params, true);
			int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
					: params.width == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
			child.measure(widthSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			int top = centre - itemHeight / 2 + row * itemHeight - scrollY;
			int childLeft = left + (width - child.getMeasuredWidth()) / 2;
			child.layout(childLeft, top, childLeft + child.getMeasuredWidth(), top + itemHeight);
			child.setAlpha(row == centreRow ? 1f : unselectedAlpha);
			if (row == centreRow) {
				centreView = child;
			}
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCount() == 0 || itemHeight <= 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			stopScrolling();
			lastTouchY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - lastTouchY;
			if (!dragging && Math.abs(dy) > touchSlop) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (dragging) {
				scrollY = clamp(scrollY - Math.round(dy));
				lastTouchY = event.getY();
				layoutRows();
			}
			return true;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int velocity = (int) velocityTracker.getYVelocity();
			recycleVelocityTracker();
			dragging = false;
			if (Math.abs(velocity) > minFlingVelocity) {
				int min = scrollCycle ? Integer.MIN_VALUE / 2 : 0;
				int max = scrollCycle ? Integer.MAX_VALUE / 2 : (getCount() - 1) * itemHeight;
				flinging = true;
				scroller.fling(0, scrollY, 0, -velocity, 0, 0, min, max);
				postOnAnimation(scrollRunner);
			} else {
				snapToNearest();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			recycleVelocityTracker();
			dragging = false;
			snapToNearest();
			return true;
		}
		return true;
	}

	private int clamp(int y) {
		if (scrollCycle) {
			return y;
		}
		return Math.max(0, Math.min(y, (getCount() - 1) * itemHeight));
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private void stopScrolling() {
		removeCallbacks(scrollRunner);
		scroller.forceFinished(true);
		flinging = false;
	}

	private void snapToNearest() {
		int target = Math.round((float) scrollY / itemHeight) * itemHeight;
		if (target == scrollY) {
			settle();
			return;
		}
		scroller.startScroll(0, scrollY, 0, target - scrollY, SNAP_DURATION);
		postOnAnimation(scrollRunner);
	}

	// The centred row becomes the selection; with scroll cycle the offset is brought back into range.
	private void settle() {
		int count = getCount();
		if (count == 0 || itemHeight <= 0) {
			return;
		}
		int position = Math.floorMod(Math.round((float) scrollY / itemHeight), count);
		scrollY = position * itemHeight;
		layoutRows();
		if (position != selectedPosition) {
			playSoundEffect(android.view.SoundEffectConstants.CLICK);
			setSelectedPositionInt(position);
		}
	}
}
