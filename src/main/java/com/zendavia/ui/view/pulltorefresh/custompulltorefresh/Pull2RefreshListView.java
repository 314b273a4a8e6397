package com.zendavia.ui.view.pulltorefresh.custompulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zendavia.ui.view.pulltorefresh.base.RefreshLayout;

/**
 * Pull-to-refresh ListView. The list carries an empty header row and an empty footer row, as its
 * users count them: item clicks come at position + 1, and the last visible position reaches the
 * item count once the footer shows.
 */
public class Pull2RefreshListView extends RefreshLayout<ListView> {

	public Pull2RefreshListView(Context context) {
		super(context);
	}

	public Pull2RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		listView.addHeaderView(new FrameLayout(context), null, false);
		listView.addFooterView(new FrameLayout(context), null, false);
		return listView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView listView = getRefreshableView();
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (listView.getFirstVisiblePosition() <= 1) {
			View first = listView.getChildAt(0);
			if (first != null) {
				return first.getTop() >= listView.getPaddingTop();
			}
		}
		return false;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView listView = getRefreshableView();
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		int lastVisible = listView.getLastVisiblePosition();
		if (lastVisible >= listView.getCount() - 2) {
			View last = listView.getChildAt(lastVisible - listView.getFirstVisiblePosition());
			if (last != null) {
				return last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
			}
		}
		return false;
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}
}
