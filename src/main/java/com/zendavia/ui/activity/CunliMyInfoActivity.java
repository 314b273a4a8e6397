/*
 * Shows the current account's messages in a swipe-menu list that swaps with an empty-state label
 * when there is nothing to show. onCreate starts the message fetch first, then binds the list,
 * adapter, swipe menu and click listeners, each of which is handed this activity. The fetch,
 * single-delete and delete-all requests all post a parameter map whose laneUrl entry picks the
 * server action, with uid or msgid as the key. The static instance is what the requests build
 * their RequestHandler from, so it must be set before any request goes out.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.LoadMoreActivity;
import com.zendavia.ui.dao.MyInfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CunliMyInfoActivity extends LoadMoreActivity {

	List<MyInfoItem> allItems = null;
	List<MyInfoItem> infoItems;
	/**
	 * selectedIndex and pendingIndex start at -1, which is outside every valid list position.
	 */
	int selectedIndex = -1;
	int pendingIndex = -1;
	static Activity instance;
	SwipeMenuListView listView;
	private TextView emptyView;
	private TextView clearButton;
	InfoListAdapter adapter;

	/**
	 * The loading indicator goes up before the asynchronous fetch, and MyInfoListCallback receives
	 * the result together with this activity.
	 */
	private void loadMessages() {
		showloading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest.example/invest/mobile/getMsg.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler handler = RequestHandler.create(instance);
		handler.fetch(params, false, new MyInfoListCallback(this));
	}


	/**
	 * Both views are looked up in onCreate, so this and showList only work once onCreate has bound
	 * them.
	 */
	final void showEmptyView() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	final void showList() {
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	// Deletes all messages of the current account
	protected void initFooter() {
		// Unlike the fetch and single-delete requests, this one does not show the loading
		// indicator first.
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest.example/invest/mobile/deleteMsgUid.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler handler = RequestHandler.create(instance);
		handler.fetch(params, false, new DeleteAllInfoCallback(this));
	}

	/**
	 * Only the message id is sent as msgid; the account uid is not part of this request.
	 */
	protected void deleteMessage(String ID) {
		showloading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest.example/invest/mobile/deleteOne.action");
		params.put("msgid", ID);
		RequestHandler handler = RequestHandler.create(instance);
		handler.fetch(params, false, new DeleteOneSmsCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance has to be assigned before loadMessages, because that method builds its
		// RequestHandler from it.
		instance = this;
		setTitle("我的消息");

		clearButton = getbtn_right();
		loadMessages();
		
		infoItems = new ArrayList<MyInfoItem>();
		clearButton.setText("清空");
		clearButton.setOnClickListener(new ClearMessagesClickListener(this));

		 setContentLayout(R.layout.message_list);
		 infoItems = new ArrayList<MyInfoItem>();
		 listView = (SwipeMenuListView) findViewById(R.id.listview_info);

		emptyView = (TextView) findViewById(R.id.empty);
		adapter = new InfoListAdapter(this);
		listView.setAdapter(adapter);
		
		// Swipe menus for the rows come from SwipeMenuCreatorImpl, and taps on a menu entry or on
		// a row each go to their own listener.
		SwipeMenuCreatorImpl creator = new SwipeMenuCreatorImpl(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
		listView.setOnItemClickListener(new MyInfoItemClickListener(this));
	}

}
