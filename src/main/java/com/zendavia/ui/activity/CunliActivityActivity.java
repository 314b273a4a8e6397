/*
 * Lists activities for the current account. onCreate builds the list view over an empty list that
 * it shares with ActivityListAdapter. It then shows the loading indicator and posts a request with
 * the current account as uid, handing the reply to ActivityListCallback, which receives this
 * activity.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.MyActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活动Activity
 */
public class CunliActivityActivity extends BaseActivity	{
	/**
	 * The same list instance the adapter was created with; it is package-visible.
	 */
	List<MyActivityItem> activities;
	private ListView listView;
	ActivityListAdapter adapter;
	List<MyActivityItem> cachedActivities = null;
	
	private void initList(){
		listView = (ListView) findViewById(R.id.activity_array_list_view);
		activities = new ArrayList<MyActivityItem>();
		adapter = new ActivityListAdapter(this, activities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ActivityItemClickListener(this));
	}
	
	//初始化行为
	private void loadActivities() {
		showloading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "http://www.lending.example/invest/mobile/getActivityList.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler.create(this).fetch(params, false, new ActivityListCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("活动");
		setContentLayout(R.layout.activity_tab);
		
		// Must run before the request, so the list and adapter exist by the time the reply is
		// handled.
		initList();
		
		loadActivities(); // 加载活动信息
	}
}
