/*
 * Base for list screens that load more rows: onCreate inflates a footer view with a hint text and
 * a progress bar and exposes them through public fields, and setStatus rewrites the footer for a
 * given state. onResume overrides the footer text when the network is down. The scroll callbacks
 * are empty here, so subclasses can override them.
 */
package com.zendavia.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.utils.CommonUtils;

public class LoadMoreActivity extends BaseActivity implements AbsListView.OnScrollListener {
	public TextView footerText;
	public ProgressBar footerProgress;
	public View footerView;

	private void initFooter() {

		// Inflated with the application context and no parent; clicks on it go to
		// LoadMoreClickListener.
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.shine_load_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.hint);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.progress);

		footerView.setOnClickListener(new LoadMoreClickListener(this));
	}

	/**
	 * 根据状态更新底部提示：2 显示正在加载，4 显示暂无相关数据，1、3 清空文字
	 * 
	 * @param status
	 */
	public void setStatus(int status) {
		// Values other than 1 to 4 leave the footer unchanged, and each handled value hides the
		// progress bar.
		if (status == 1) {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("");
		} else if (status == 2) {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("正在加载...");
		} else if (status == 3) {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("");
		} else if (status == 4) {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("暂无相关数据");
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate has set up the base layout.
		initFooter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When offline, each resume shows the no-network text, replacing whatever setStatus last
		// wrote.
		if (!CommonUtils.isNetworkAvailable(this)) {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("没有网络");
		}

	}
}
