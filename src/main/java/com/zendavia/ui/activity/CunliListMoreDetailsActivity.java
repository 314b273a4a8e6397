/*
 * Shows a project's extended details for the number passed in the "projNo" extra. onCreate sets
 * the title, layout and static activity, initViews builds the layout parameters and finds the
 * containers, and loadDetails requests the same details endpoint with a MoreDetailsCallback.
 * bindAllSections then fills a titled text section from vInfoRows and two horizontal image strips
 * from the first two mInfoRows entries. Each strip gets its own click listener, and an image click
 * leads to openImagePager.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.ImageListAdapter;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.ProjectDetails;
import com.zendavia.ui.view.DetailRowView;
import com.zendavia.ui.view.DetailTitleView;
import com.zendavia.ui.view.HorizontalRecyclerView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CunliListMoreDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout contentLayout;
	private LinearLayout vInfoContainer;
	private LinearLayout.LayoutParams titleLayoutParams;
	private LinearLayout.LayoutParams rowLayoutParams;
	private LinearLayout.LayoutParams chartLayoutParams;
	private LinearLayout mInfoContainer1;
	private LinearLayout mInfoContainer2;
	/**
	 * Static latest instance. It must be set before initViews, whose dp conversions use it.
	 */
	private static Activity activity;
	/**
	 * Filled in the same iteration as mInfoKeys1, so index i of each list belongs to the same
	 * entry.
	 */
	ArrayList<String> mInfoValues1;
	private List<String> mInfoKeys1;
	ArrayList<String> mInfoValues2;
	private List<String> mInfoKeys2;

	/**
	 * Each map is one image strip. Keys are displayed without their prefix up to the first "#".
	 */
	List<Map<String, String>> mInfoRows;
	List<Map<String, String>> vInfoRows;

	/**
	 * 跳转到大图界面
	 */
	final void openImagePager(int imageindex, ArrayList<String> imagecmd) {
		Intent intent = new Intent(CunliListMoreDetailsActivity.activity,
				CunliImagePagerActivity.class);
		intent.putExtra("image_urls", imagecmd);
		intent.putExtra("image_index", imageindex);
		startActivity(intent);
	}

	/**
	 * Each section clears its own container first, so calling this again replaces the content. The
	 * content becomes visible only after all three sections are bound.
	 */
	void bindAllSections(ProjectDetails details) {
		bindVInfoSection(details);
		bindFirstMInfoSection(details);
		bindSecondMInfoSection(details);
		this.contentLayout.setVisibility(View.VISIBLE);
	}

	private void loadDetails(String item) {
		showloading();
		RequestHandler rh = RequestHandler.create(activity);
		HashMap<String, String> params = new NullRemovingMap();
		String laneUrl = "http://www.lending.example/invest/mobile/getProjectDetails2.action";
		params.put("laneUrl", laneUrl);
		params.put("projNo", item);
		rh.fetch(params, false, new MoreDetailsCallback(this));
	}

	/**
	 * Requires at least two rows and two titles even though only the first of each is used. A
	 * single row therefore shows nothing.
	 */
	private void bindFirstMInfoSection(ProjectDetails details) {
		this.mInfoContainer1.removeAllViews();
		if (this.mInfoRows == null || this.mInfoRows.isEmpty()) {
			return;
		}
		if (mInfoRows.size() < 2) {
			return;
		}
		if (details.getmInfolist() == null || details.getmInfolist().size() < 2)
			return;
		AppLog.logVerbose("mapmInfo,size()========" + mInfoRows.size());
		Map<String, String> mInfoRow1 = this.mInfoRows.get(0);
		DetailTitleView titleView = new DetailTitleView(
				CunliListMoreDetailsActivity.activity);
		titleView.setText(details.getmInfolist().get(0));
		this.mInfoContainer1.addView(titleView, this.titleLayoutParams);
		this.mInfoValues1 = new ArrayList<String>();
		this.mInfoKeys1 = new ArrayList<String>();

		for (Map.Entry<String, String> row : mInfoRow1.entrySet()) {
			String mKey = row.getKey();
			// Keeps the text after the first "#": "1#a.jpg" becomes "a.jpg". A key without "#" is
			// kept whole.
			mKey = mKey.substring(mKey.indexOf("#") + 1, mKey.length());
			String mvalue = row.getValue().toString();
			mInfoValues1.add(mvalue);
			mInfoKeys1.add(mKey);
		}
		HorizontalRecyclerView recyclerView = new HorizontalRecyclerView(
				activity);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
		layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutmanager);
		ImageListAdapter adapter = new ImageListAdapter(activity, mInfoValues1,
				mInfoKeys1);
		this.mInfoContainer1.addView(recyclerView, this.chartLayoutParams);
		// Uses a different listener type from the second strip, so clicks from each strip are
		// handled separately.
		adapter.setListener(new MoreDetailsPicClickListener(this));
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Same checks as the first strip, but it binds row 1 with title 1.
	 */
	private void bindSecondMInfoSection(ProjectDetails details) {
		this.mInfoContainer2.removeAllViews();
		if (this.mInfoRows == null || this.mInfoRows.isEmpty()) {
			return;
		}
		if (mInfoRows.size() < 2) {
			return;
		}
		if (details.getmInfolist() == null || details.getmInfolist().size() < 2)
			return;
		Map<String, String> mInfoRow2 = this.mInfoRows.get(1);
		DetailTitleView titleView = new DetailTitleView(
				CunliListMoreDetailsActivity.activity);
		titleView.setText(details.getmInfolist().get(1));
		this.mInfoContainer2.addView(titleView, this.titleLayoutParams);
		this.mInfoValues2 = new ArrayList<String>();
		this.mInfoKeys2 = new ArrayList<String>();
		for (Map.Entry<String, String> row : mInfoRow2.entrySet()) {
			String mKey = row.getKey();
			mKey = mKey.substring(mKey.indexOf("#") + 1, mKey.length());
			String mvalue = row.getValue().toString();
			mInfoValues2.add(mvalue);
			mInfoKeys2.add(mKey);
		}

		HorizontalRecyclerView recyclerView = new HorizontalRecyclerView(
				activity);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
		layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutmanager);
		ImageListAdapter adapter = new ImageListAdapter(activity, mInfoValues2,
				mInfoKeys2);
		this.mInfoContainer2.addView(recyclerView, this.chartLayoutParams);
		adapter.setListener(new MoreDetailsFooterPicClickListener(this));
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Titles are taken by row index from getvInfolist, so that list must have at least as many
	 * entries as vInfoRows. Inner keys keep the text after the first "_".
	 */
	private void bindVInfoSection(ProjectDetails details) {
		this.vInfoContainer.removeAllViews();
		if (this.vInfoRows == null || this.vInfoRows.isEmpty()
				|| details.getvInfolist() == null) {
			return;
		}
		for (int i = 0; i < this.vInfoRows.size(); i++) {
			Map<String, String> row = this.vInfoRows.get(i);
			DetailTitleView titleView = new DetailTitleView(
					CunliListMoreDetailsActivity.activity);
			titleView.setText(details.getvInfolist().get(i));
			this.vInfoContainer.addView(titleView, this.titleLayoutParams);
			for (Map.Entry<String, String> item : row.entrySet()) {
				DetailRowView rowView = new DetailRowView(this);
				String key = item.getKey();
				key = key.substring(key.indexOf("_") + 1, key.length());
				rowView.setLabelAndValue(key, item.getValue().toString());
				this.vInfoContainer.addView(rowView, this.rowLayoutParams);
			}
		}
	}

	/**
	 * Image strips are 149 dp tall with a 12 dp left inset. Text rows get a 15 dp bottom gap.
	 * Everything is converted through the static activity, which must already be set.
	 */
	private void initViews() {
		this.chartLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dpToPx(activity, 149f));
		this.chartLayoutParams.leftMargin = DensityUtils.dpToPx(activity, 12f);
		this.titleLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.rowLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.rowLayoutParams.bottomMargin = DensityUtils.dpToPx(activity, 15f);
		this.vInfoContainer = (LinearLayout) findViewById(R.id.projectinfo_container);
		this.mInfoContainer1 = (LinearLayout) findViewById(R.id.mprojectinfo_container);
		this.mInfoContainer2 = (LinearLayout) findViewById(R.id.mprojectinfo_container2);
		this.contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("更多详情");
		setContentLayout(R.layout.activity_cunli_morelist_details);
		activity = this;
		String projectNo = this.getIntent().getStringExtra("projNo");
		initViews();
		loadDetails(projectNo);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
