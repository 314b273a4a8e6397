package com.zendavia.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontal pager over an Adapter, one full-width view per position. Only the current view and
 * sideBuffer views on each side are kept as children; views that fall out are reused for new ones.
 * A drag or fling snaps to the next or previous view; with auto scroll on it also moves one view
 * forward every timeSpan ms. The flow indicator follows every scroll and is told of every switch.
 */
public class ViewFlow extends AdapterView<Adapter> {

	private static final int SNAP_VELOCITY = 1000;
	private static final int SNAP_DURATION = 400;
	private static final int INVALID_SCREEN = -1;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;

	private final LinkedList<View> loadedViews = new LinkedList<View>();
	private final LinkedList<View> recycledViews = new LinkedList<View>();
	private int currentBufferIndex;
	private int currentAdapterIndex;
	private int sideBuffer = 2;
	private int nextScreen = INVALID_SCREEN;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchState = TOUCH_STATE_REST;
	private float lastMotionX;
	private float downX;
	private float downY;
	private int touchSlop;
	private int maximumVelocity;

	private Adapter adapter;
	private DataSetObserver dataSetObserver;
	private ViewFlowCallback indicator;

	private long timeSpan = 3000;
	private boolean autoScroll = false;

	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), scroller.getCurrY());
				postDelayed(this, 16);
			} else if (nextScreen != INVALID_SCREEN) {
				int steps = nextScreen - currentBufferIndex;
				nextScreen = INVALID_SCREEN;
				while (steps != 0) {
					int direction = steps > 0 ? 1 : -1;
					postViewSwitched(direction);
					steps -= direction;
				}
			}
		}
	};

	private final Runnable autoScrollStep = new Runnable() {
		@Override
		public void run() {
			if (!autoScroll) {
				return;
			}
			if (touchState == TOUCH_STATE_REST && scroller.isFinished() && adapter != null
					&& currentAdapterIndex < adapter.getCount() - 1 && getWidth() > 0) {
				snapToScreen(currentBufferIndex + 1);
			}
			postDelayed(this, timeSpan);
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null && dataSetObserver != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			dataSetObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					setSelection(currentAdapterIndex);
				}
			};
			adapter.registerDataSetObserver(dataSetObserver);
		}
		if (adapter == null || adapter.getCount() == 0) {
			recycleViews();
			requestLayout();
			return;
		}
		setSelection(0);
	}

	@Override
	public View getSelectedView() {
		return currentBufferIndex < loadedViews.size() ? loadedViews.get(currentBufferIndex) : null;
	}

	@Override
	public int getSelectedItemPosition() {
		return currentAdapterIndex;
	}

	/**
	 * Shows the view of the given adapter position at once and loads its neighbours.
	 */
	@Override
	public void setSelection(int position) {
		nextScreen = INVALID_SCREEN;
		scroller.forceFinished(true);
		removeCallbacks(scrollStep);
		if (adapter == null) {
			return;
		}
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		recycleViews();
		if (adapter.getCount() == 0) {
			requestLayout();
			return;
		}
		View currentView = makeAndAddView(position, true);
		loadedViews.addLast(currentView);
		for (int offset = 1; offset <= sideBuffer; offset++) {
			int leftIndex = position - offset;
			int rightIndex = position + offset;
			if (leftIndex >= 0) {
				loadedViews.addFirst(makeAndAddView(leftIndex, false));
			}
			if (rightIndex < adapter.getCount()) {
				loadedViews.addLast(makeAndAddView(rightIndex, true));
			}
		}
		currentBufferIndex = loadedViews.indexOf(currentView);
		currentAdapterIndex = position;
		requestLayout();
		scrollTo(currentBufferIndex * getWidth(), 0);
		if (indicator != null) {
			indicator.onItemSelected(currentView, currentAdapterIndex);
		}
	}

	/**
	 * Number of views kept loaded on each side of the current one.
	 */
	public void setmSideBuffer(int buffer) {
		this.sideBuffer = buffer;
	}

	public void setFlowIndicator(ViewFlowCallback flowIndicator) {
		this.indicator = flowIndicator;
		flowIndicator.setViewFlow(this);
	}

	/**
	 * Interval of the auto scroll, in ms.
	 */
	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoScroll() {
		autoScroll = true;
		removeCallbacks(autoScrollStep);
		postDelayed(autoScrollStep, timeSpan);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			removeCallbacks(autoScrollStep);
			postDelayed(autoScrollStep, timeSpan);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(autoScrollStep);
		removeCallbacks(scrollStep);
		super.onDetachedFromWindow();
	}

	private void recycleViews() {
		while (!loadedViews.isEmpty()) {
			recycleView(loadedViews.removeFirst());
		}
	}

	private void recycleView(View view) {
		removeViewInLayout(view);
		recycledViews.addLast(view);
	}

	private View makeAndAddView(int position, boolean addToEnd) {
		View convertView = recycledViews.isEmpty() ? null : recycledViews.removeFirst();
		View child = adapter.getView(position, convertView, this);
		if (child != convertView && convertView != null) {
			recycledViews.addLast(convertView);
		}
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, addToEnd ? -1 : 0, params, true);
		return child;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
		int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: MeasureSpec.makeMeasureSpec(heightSize, heightMode);
		int childHeight = 0;
		for (View child : loadedViews) {
			child.measure(childWidthSpec, childHeightSpec);
			childHeight = Math.max(childHeight, child.getMeasuredHeight());
		}
		int height = heightMode == MeasureSpec.EXACTLY ? heightSize
				: (heightMode == MeasureSpec.AT_MOST ? Math.min(childHeight, heightSize) : childHeight);
		setMeasuredDimension(widthSize, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (View child : loadedViews) {
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
		// The buffer may have shifted: keep the current view in sight unless a scroll is running.
		if (touchState == TOUCH_STATE_REST && scroller.isFinished()) {
			scrollTo(currentBufferIndex * getWidth(), 0);
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			// The indicator sees the scroll as if every adapter position were laid out.
			int hPerceived = h + (currentAdapterIndex - currentBufferIndex) * getWidth();
			indicator.onFlowChanged(hPerceived, v, oldh, oldv);
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void releaseVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Takes the touch from the children once it turns into a mainly horizontal drag.
	 */
	private boolean startDragIfNeeded(MotionEvent ev) {
		float x = ev.getX();
		if (touchState != TOUCH_STATE_SCROLLING && Math.abs(x - lastMotionX) > touchSlop
				&& Math.abs(x - downX) > Math.abs(ev.getY() - downY)) {
			touchState = TOUCH_STATE_SCROLLING;
			lastMotionX = x;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		return touchState == TOUCH_STATE_SCROLLING;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = downX = ev.getX();
			downY = ev.getY();
			if (!scroller.isFinished()) {
				// Caught in the middle of a snap: the finger takes over from here.
				scroller.abortAnimation();
				removeCallbacks(scrollStep);
				touchState = TOUCH_STATE_SCROLLING;
			} else {
				touchState = TOUCH_STATE_REST;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfNeeded(ev);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (touchState == TOUCH_STATE_SCROLLING) {
				snapToDestination();
			}
			touchState = TOUCH_STATE_REST;
			releaseVelocityTracker();
			break;
		default:
			break;
		}
		return touchState == TOUCH_STATE_SCROLLING;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
				removeCallbacks(scrollStep);
			}
			lastMotionX = downX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (startDragIfNeeded(ev)) {
				float x = ev.getX();
				int deltaX = (int) (lastMotionX - x);
				lastMotionX = x;
				int scrollX = getScrollX();
				if (deltaX < 0 && scrollX > 0) {
					scrollBy(Math.max(-scrollX, deltaX), 0);
				} else if (deltaX > 0 && !loadedViews.isEmpty()) {
					int availableToScroll = loadedViews.getLast().getRight() - scrollX - getWidth();
					if (availableToScroll > 0) {
						scrollBy(Math.min(availableToScroll, deltaX), 0);
					}
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (touchState == TOUCH_STATE_SCROLLING) {
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();
				if (velocityX > SNAP_VELOCITY && currentBufferIndex > 0) {
					snapToScreen(currentBufferIndex - 1);
				} else if (velocityX < -SNAP_VELOCITY && currentBufferIndex < loadedViews.size() - 1) {
					snapToScreen(currentBufferIndex + 1);
				} else {
					snapToDestination();
				}
			}
			touchState = TOUCH_STATE_REST;
			releaseVelocityTracker();
			return true;
		case MotionEvent.ACTION_CANCEL:
			snapToDestination();
			touchState = TOUCH_STATE_REST;
			releaseVelocityTracker();
			return true;
		default:
			return false;
		}
	}

	private void snapToDestination() {
		int width = getWidth();
		if (width > 0) {
			snapToScreen((getScrollX() + width / 2) / width);
		}
	}

	private void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, loadedViews.size() - 1));
		nextScreen = whichScreen;
		int delta = whichScreen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, delta == 0 ? 0 : SNAP_DURATION);
		removeCallbacks(scrollStep);
		post(scrollStep);
	}

	/**
	 * Moves the buffer one position after a snap: the current view is now the next (direction 1)
	 * or previous (-1) one; the view beyond the side buffer is recycled and a new one is loaded at
	 * the other end.
	 */
	private void postViewSwitched(int direction) {
		if (direction > 0) {
			currentAdapterIndex++;
			currentBufferIndex++;
			if (currentAdapterIndex > sideBuffer) {
				recycleView(loadedViews.removeFirst());
				currentBufferIndex--;
			}
			int newBufferIndex = currentAdapterIndex + sideBuffer;
			if (newBufferIndex < adapter.getCount()) {
				loadedViews.addLast(makeAndAddView(newBufferIndex, true));
			}
		} else {
			currentAdapterIndex--;
			currentBufferIndex--;
			if (adapter.getCount() - 1 - currentAdapterIndex > sideBuffer) {
				recycleView(loadedViews.removeLast());
			}
			int newBufferIndex = currentAdapterIndex - sideBuffer;
			if (newBufferIndex > -1) {
				loadedViews.addFirst(makeAndAddView(newBufferIndex, false));
				currentBufferIndex++;
			}
		}
		requestLayout();
		scrollTo(currentBufferIndex * getWidth(), 0);
		if (indicator != null) {
			indicator.onItemSelected(loadedViews.get(currentBufferIndex), currentAdapterIndex);
		}
	}
}
