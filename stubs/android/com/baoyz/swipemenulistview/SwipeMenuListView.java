// Stand-in for the SwipeMenuListView library: a ListView whose rows can be swiped left to show the
// menu made by its SwipeMenuCreator; a tap on a menu button goes to the OnMenuItemClickListener,
// and a false answer closes the menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private static final int TOUCH_NONE = 0;
	private static final int TOUCH_SWIPE = 1;
	private static final int TOUCH_SWALLOW = 2;

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private final int touchSlop;
	private int touchState = TOUCH_NONE;
	private float downX;
	private float downY;
	private float downOffset;
	private SwipeMenuLayout touchRow;
	private SwipeMenuLayout openRow;

	private final SwipeMenuLayout.OnItemClick menuClick = new SwipeMenuLayout.OnItemClick() {
		@Override
		public void onItemClick(SwipeMenuLayout row, int index) {
			boolean keepOpen = onMenuItemClickListener != null
					&& onMenuItemClickListener.onMenuItemClick(row.position, row.getMenu(), index);
			if (!keepOpen) {
				row.smoothClose();
				if (openRow == row) {
					openRow = null;
				}
			}
		}
	};

	public SwipeMenuListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.onMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		openRow = null;
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			touchState = TOUCH_NONE;
			touchRow = rowAt(ev.getX(), ev.getY());
			// a touch anywhere but on the open menu closes it and does nothing else
			if (openRow != null && (openRow != touchRow || ev.getX() < openRow.getRight() - openRow.getOffset())) {
				openRow.smoothClose();
				openRow = null;
				touchState = TOUCH_SWALLOW;
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (startsSwipe(ev)) {
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (touchState == TOUCH_SWALLOW) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				touchState = TOUCH_NONE;
			}
			return true;
		}
		if (action == MotionEvent.ACTION_MOVE && touchState == TOUCH_NONE) {
			startsSwipe(ev);
		}
		if (touchState == TOUCH_SWIPE) {
			if (action == MotionEvent.ACTION_MOVE) {
				touchRow.setOffset(downOffset + downX - ev.getX());
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				openRow = touchRow.settle() ? touchRow : null;
				touchState = TOUCH_NONE;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	// A mostly sideways move past the touch slop on a row with a menu starts a swipe; the list
	// drops its own press and scroll for it.
	private boolean startsSwipe(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (touchState != TOUCH_NONE || touchRow == null || !touchRow.hasMenu() || Math.abs(dx) <= touchSlop
				|| Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		touchState = TOUCH_SWIPE;
		downX = ev.getX();
		downOffset = touchRow.getOffset();
		getParent().requestDisallowInterceptTouchEvent(true);
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
		return true;
	}

	private SwipeMenuLayout rowAt(float x, float y) {
		int position = pointToPosition((int) x, (int) y);
		if (position == INVALID_POSITION) {
			return null;
		}
		View child = getChildAt(position - getFirstVisiblePosition());
		return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
	}

	/** Wraps each row of the app's adapter in a SwipeMenuLayout carrying the row's menu. */
	private class MenuAdapter implements WrapperListAdapter {

		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SwipeMenuLayout row;
			View content;
			if (convertView instanceof SwipeMenuLayout) {
				row = (SwipeMenuLayout) convertView;
				row.close();
				if (openRow == row) {
					openRow = null;
				}
				content = adapter.getView(position, row.getContentView(), row);
			} else {
				row = new SwipeMenuLayout(getContext());
				content = adapter.getView(position, null, row);
			}
			row.setContentView(content);
			// The creator runs once for each new row view, and the menu is kept for every later
			// position that view is reused for. The library also makes one menu per row view, but
			// it first sets the menu's view type from the adapter so a creator can build different
			// menus per type; this SwipeMenu has no view type.
			if (row.getMenu() == null && menuCreator != null) {
				SwipeMenu menu = new SwipeMenu(getContext());
				menuCreator.create(menu);
				row.setMenu(menu, menuClick);
			}
			row.position = position;
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
