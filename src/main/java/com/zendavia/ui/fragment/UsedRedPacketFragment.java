/*
 * Shows the current account's list of used items, with an empty layout when the reply has none.
 * onCreateView calls initViews, which binds the views, shows the loading animation, sends the
 * request and wraps usedRedPackets in the adapter; onActivityCreated attaches the adapter.
 * UsedRedPacketCallback fills usedRedPackets and calls showEmpty and hideLoadingDelayed. Unlike
 * the two detail fragments, it has no totals and no share button.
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
import com.zendavia.ui.adapter.UsedRedPackageAdapter;
import com.zendavia.ui.dao.UsedRedPackageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UsedRedPacketFragment extends Fragment {
	private ListView listView;
	private View rootView;
	private LinearLayout emptyLayout;
	/**
	 * adapter, usedRedPackets, detailList and the loading views are package-private so
	 * UsedRedPacketCallback and the loading tasks can reach them.
	 */
	UsedRedPackageAdapter adapter;
	List<UsedRedPackageItem> usedRedPackets;
	List<UsedRedPackageItem> detailList = null;

	LinearLayout loadingLayout;
	private ImageView loadingImage;
	AnimationDrawable loadingAnimation;
	LinearLayout loadingContainer;

	/**
	 * The adapter shares usedRedPackets, so rows the callback adds later appear once it calls
	 * notifyDataSetChanged.
	 */
	private void initViews(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_used_packet, null);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_layout);
		loadingImage = (ImageView) rootView.findViewById(R.id.loading_image);
		// The background must be set from the loading resource before getBackground can be cast to
		// AnimationDrawable.
		loadingImage.setBackgroundResource(R.anim.loading);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		loadingContainer = (LinearLayout) rootView
				.findViewById(R.id.loading_container);

		listView = (ListView) rootView.findViewById(R.id.empty_listview);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
		usedRedPackets = new ArrayList<UsedRedPackageItem>();
		loadData();
		adapter = new UsedRedPackageAdapter(this.getActivity(),
				usedRedPackets);
	}

	/**
	 * Shows the loading views, then sends a request keyed by laneUrl and uid, the current account,
	 * whose reply goes to UsedRedPacketCallback.
	 */
	private void loadData() {
		showLoading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put(
				"laneUrl",
				"https://www.lender.example/invest/mobile_se/useRedPacketDetail.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler.create(this.getActivity()).fetch(params, false,
				new UsedRedPacketCallback(this));
	}

	/**
	 * Swaps the list for the empty layout; there is no separate content layout here.
	 */
	protected void showEmpty() {
		emptyLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	/**
	 * The hide runs 1000 ms after the reply handling; new Handler binds to the calling thread's
	 * looper, so the task runs on that thread.
	 */
	public void hideLoadingDelayed() {
		Handler handler = new Handler();
		handler.postDelayed(new HideUsedLoadingTask(this), 1000l);
	}

	/**
	 * Starting the animation is posted to loadingImage so it runs after the view is attached,
	 * which AnimationDrawable.start needs before it animates.
	 */
	public void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.VISIBLE);
		loadingImage.post(new StartUsedLoadingTask(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// listView was bound in onCreateView, which runs before this callback.
		listView.setAdapter(adapter);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initViews(inflater);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
