/*
 * Shows a paged list of join records for the project whose number arrives in the launching intent,
 * with pull-to-refresh and load-more on scroll. onCreate sets the layout, builds the list with the
 * inherited footer, wires the refresh listener, then requests page one. loadRecords sends the
 * project number, current page and a page size of 10 through a request handler whose callback
 * receives this activity. Scrolling idle onto the footer computes the next page and loads again,
 * while the loading flag set before each request blocks further scroll loads.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.RecordAdapter;
import com.zendavia.ui.base.LoadMoreActivity;
import com.zendavia.ui.dao.RecordItem;
import com.zendavia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CunliJoinRecordAcitvity extends LoadMoreActivity {

	SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private TextView emptyView;

	List<RecordItem> pendingRecords = null;
	List<RecordItem> records;
	RecordAdapter adapter;

	int currentPage = 1;
	/**
	 * Kept current by onScroll and read by onScrollStateChanged to detect that the footer is
	 * showing.
	 */
	private int lastVisibleItem = 0;
	boolean loading = false;

    private String projectNo;
	private void initFooter() {
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);

		// 下拉刷新进度的配色
		refreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);

		listView = (ListView) findViewById(R.id.join_record_list);
		// The footer is added before setAdapter, an order older ListView versions require.
		listView.addFooterView(footerView);
		listView.setOnScrollListener(this);

		records = new ArrayList<RecordItem>();
		adapter = new RecordAdapter(this, records);
		listView.setAdapter(adapter);
	}

	private void setupRefreshListener() {
		refreshLayout.setOnRefreshListener(new JoinRecordRefreshListener(this));
	}

	final void loadRecords() {
		// With no network no request is made; the footer spinner is hidden and the empty view
		// shows the message instead.
		if (!CommonUtils.isNetworkAvailable(this)) {
			footerProgress.setVisibility(View.GONE);
			emptyView.setText("没有网络");
		} else {
			loading = true;
			setStatus(2);
			showloading();
			HashMap<String, String> params = new NullRemovingMap();
			params.put("laneUrl",
					"http://www.invest-platform.example/invest/mobile/getProjectInvestRecords.action");

			params.put("projNo", projectNo);
			params.put("page.currentPage", String.valueOf(currentPage));
			params.put("page.recordsPerPage", "10");

			final RequestHandler handler = RequestHandler.create(this);
			handler.fetch(params, false, new JoinRecordCallback(this));
		}
	}

	final void showList() {
		refreshLayout.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("加入记录");
		setContentLayout(R.layout.activity_cunli_join_record);

		projectNo = getIntent().getStringExtra("projNo");

		emptyView = (TextView) findViewById(R.id.join_record_empty);

		initFooter();
		setupRefreshListener();
		loadRecords();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//最后可见的item索引
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int lastIndex = adapter.getCount();
		// The footer sits just after the adapter rows, so its position equals getCount() and
		// matches only when it is visible.
		if (!loading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem == lastIndex) {
			int num = adapter.getCount();
			// With 20 records loaded, 20 / 10 + 1 gives page 3; with 15 loaded it gives 2.
			int page = num / 10 + 1;
			currentPage = page;
			setStatus(2);
			loadRecords();
		}
	}
}
