/*
 * Lists the current account's red packets. onCreateView calls initViews, which binds the views,
 * creates the packets list, sends the request through loadPackets, and builds the
 * RedPackageAdapter over that same list. onActivityCreated then attaches the adapter to the
 * ListView. RedPacketCallback refills packets and notifies the adapter or calls showEmpty, and in
 * either case hides the loading overlay one second later through hideLoadingLater.
 */
package com.zendavia.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.RedPackageAdapter;
import com.zendavia.ui.dao.MyRedPackageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedPacketListFragment extends Fragment {
	/**
	 * Package-private, with loadedPackets, adapter and the loading views, so RedPacketCallback and
	 * the show and hide tasks can reach them.
	 */
	List<MyRedPackageItem> packets;
	List<MyRedPackageItem> loadedPackets = null;
	RedPackageAdapter adapter;
	private View rootView;
	private ListView listView;
	private LinearLayout emptyView;
	LinearLayout loadingLayout;
	private ImageView loadingIcon;
	LinearLayout loadingContainer;
	AnimationDrawable loadingAnimation;


	private void initViews(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_red_packet_list, null);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_layout);
		loadingIcon = (ImageView) rootView.findViewById(R.id.loading_icon);
		loadingIcon.setBackgroundResource(R.anim.app_loading);
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		loadingContainer = (LinearLayout) rootView.findViewById(R.id.loading_container);
		listView = (ListView) rootView.findViewById(R.id.red_packet_list_view);
		emptyView = (LinearLayout) rootView.findViewById(R.id.red_packet_list_empty_view);
		packets = new ArrayList<MyRedPackageItem>();
		// The request goes out before the adapter exists; the adapter is built right after over
		// the same packets list, so items the callback adds appear through it.
		loadPackets();
		adapter = new RedPackageAdapter(getActivity(), packets);
	}

	protected void loadPackets() {
		showLoading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.lending-site.example/invest/mobile_se/getPacketAmount.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler.create(getActivity()).fetch(params, false,
				new RedPacketCallback(this));
	}

	/**
	 * Swaps the list for the empty view; the callback calls this when the response carries an
	 * empty packet list.
	 */
	protected void showEmpty() {
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	public void hideLoadingLater() {
		// new Handler() binds to the calling thread's Looper and runs HideRedPacketLoadingTask
		// 1000 ms later.
		new Handler().postDelayed(new HideRedPacketLoadingTask(this), 1000);
	}

	public void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.VISIBLE);
		// The start is posted to the icon so the frame animation begins once the icon is attached.
		loadingIcon.post(new ShowRedPacketLoadingTask(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The adapter was built in onCreateView, which runs before this callback.
		listView.setAdapter(adapter);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initViews(inflater);
		return rootView;
	}
}
