/*
 * Shows the current account's usage detail totals and list, plus a share button that opens a
 * one-key share of the user's recommend link. onCreateView calls initViews, which binds the views,
 * shows the loading animation, sends the request and wraps items in the adapter; it then reads
 * realName and recommendUrl from the stored current user. onActivityCreated attaches the adapter
 * and share listener. UseDetailCallback fills the package-private fields and calls showEmpty and
 * hideLoadingDelayed.
 */
package com.zendavia.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.zendavia.R;
import com.zendavia.fx.onekeyshare.OnekeyShare;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.adapter.UseDetailAdapter;
import com.zendavia.ui.dao.UseDetail;
import com.zendavia.ui.dao.UseDetailItem;
import com.zendavia.ui.dao.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UseDetailFragment extends Fragment {
	/**
	 * The texts, items, adapter, detail fields and loading views are package-private so
	 * UseDetailCallback and the loading tasks can reach them.
	 */
	TextView totalText;
	TextView usedText;
	private ListView listView;
	List<UseDetailItem> items;
	UseDetailAdapter adapter;
	private Button shareButton;
	private View rootView;
	private RelativeLayout contentLayout;
	private LinearLayout emptyLayout;
	/**
	 * detailData, detail and detailList are written only by UseDetailCallback; after a reply with
	 * items, detailData and detailList are the same emptied list.
	 */
	List detailData;
	UseDetail detail;
	List<UseDetailItem> detailList = null;
	
	LinearLayout loadingLayout;
	private ImageView loadingImage;
	AnimationDrawable loadingAnimation;
	LinearLayout loadingContainer;

	private User user;
	private String realName;
	private String recommendUrl;
	/**
	 * Static context that UseDetailCallback uses for its error toast.
	 */
	static Activity activity;

	/**
	 * The adapter shares the items list, so rows the callback adds later appear once it calls
	 * notifyDataSetChanged.
	 */
	private void initViews(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_use_detail, null);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_layout);
		loadingImage = (ImageView) rootView.findViewById(R.id.loading_image);
		// The background must be set from the loading resource before getBackground can be cast to
		// AnimationDrawable.
		loadingImage.setBackgroundResource(R.anim.loading);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		loadingContainer = (LinearLayout) rootView.findViewById(R.id.loading_container);
		contentLayout = (RelativeLayout) rootView
				.findViewById(R.id.content_layout);
		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.empty_layout);
		totalText = (TextView) rootView.findViewById(R.id.tv_useredpacket_total);
		usedText = (TextView) rootView.findViewById(R.id.tv_useredpacket_used);
		listView = (ListView) rootView.findViewById(R.id.list_use_detail);

		shareButton = (Button) rootView.findViewById(R.id.sharenow);

		items = new ArrayList<UseDetailItem>();
		loadData();
		adapter = new UseDetailAdapter(this.getActivity(), items);
	}

	/**
	 * Shows the loading views, then sends a request keyed by laneUrl and uid, the current account,
	 * whose reply goes to UseDetailCallback.
	 */
	private void loadData() {
		showLoading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put(
				"laneUrl",
				"https://www.lender.example/invest/mobile_se/usePacketDetail.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler.create(this.getActivity()).fetch(params, false,
				new UseDetailCallback(this));
	}

	/**
	 * Hides content and list and shows the empty layout; UseDetailCallback calls it when no detail
	 * list arrives.
	 */
	protected void showEmpty() {
		contentLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The hide runs 1000 ms after the reply handling; new Handler binds to the calling thread's
	 * looper, so the task runs on that thread.
	 */
	public void hideLoadingDelayed() {
		Handler handler = new Handler();
		handler.postDelayed(new HideUseDetailLoadingTask(this), 1000l);
	}

	/**
	 * Invitation text starts with realName and every link is recommendUrl, both filled from the
	 * current user in onCreateView.
	 */
	public void share() {
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl(recommendUrl);
		oks.setText(realName + "邀请您加入汇金平台，注册即送百元红包，投资更有神秘好礼送不停，赶紧加入吧");
		oks.setUrl(recommendUrl);

		oks.setImageUrl("http://www.lender.example/invest/style/images/logo300.png");
		oks.setSite(getString(R.string.share));
		oks.setSiteUrl(recommendUrl);

		oks.show(this.getActivity());
	}

	/**
	 * Starting the animation is posted to loadingImage so it runs after the view is attached,
	 * which AnimationDrawable.start needs before it animates.
	 */
	public void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.VISIBLE);
		loadingImage.post(new StartUseDetailLoadingTask(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// listView and shareButton were bound in onCreateView, which runs before this callback.
		listView.setAdapter(adapter);
		shareButton.setOnClickListener(new UseDetailShareListener(this));
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initViews(inflater);
		// Without a stored current user, realName and recommendUrl stay null.
		user = DbManager.open(this.getActivity()).getCurrentUser();
		if (user != null) {
			realName = user.getRealName();
			recommendUrl = user.getRecommendUrl();
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
