/*
 * Shows the current account's detail totals and list, plus a share button that opens a one-key
 * share of the user's recommend link. onCreateView calls initViews, which binds the views, shows
 * the loading animation, sends the request and wraps items in the adapter; it then reads realName
 * and recommendUrl from the stored current user. onActivityCreated attaches the adapter and share
 * listener. SendDetailCallback writes the package-private fields and calls showEmpty and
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
import com.zendavia.ui.adapter.SendDetailAdapter;
import com.zendavia.ui.dao.SendDetailItem;
import com.zendavia.ui.dao.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendDetailFragment extends Fragment {
	/**
	 * The texts, adapter, items, details and loading views are package-private so
	 * SendDetailCallback and the loading tasks can reach them.
	 */
	TextView totalText;
	TextView usedText;
	private ListView listView;
	SendDetailAdapter adapter;
	List<SendDetailItem> items;
	private View rootView;
	private Button shareButton;
	private RelativeLayout contentLayout;
	private LinearLayout emptyLayout;
	/**
	 * Holds the parsed list only briefly; the callback empties it after copying into items.
	 */
	List<SendDetailItem> details = null;

	LinearLayout loadingLayout;
	private ImageView loadingImage;
	AnimationDrawable loadingAnimation;
	LinearLayout loadingContainer;

	private User user;
	private String realName;
	private String recommendUrl;
	/**
	 * Static context that SendDetailCallback uses for its error toast.
	 */
	static Activity activity;

	/**
	 * The adapter shares the items list, so rows the callback adds later appear once it calls
	 * notifyDataSetChanged.
	 */
	private void initViews(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_send_detail, null);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_layout);
		loadingImage = (ImageView) rootView.findViewById(R.id.loading_image);
		// The background must be set from the loading resource before getBackground can be cast to
		// AnimationDrawable.
		loadingImage.setBackgroundResource(R.anim.loading);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		loadingContainer = (LinearLayout) rootView.findViewById(R.id.loading_container);
		totalText = (TextView) rootView.findViewById(R.id.tv_useredpacket_total);
		usedText = (TextView) rootView.findViewById(R.id.tv_send_used);
		listView = (ListView) rootView.findViewById(R.id.list_detail);
		shareButton = (Button) rootView.findViewById(R.id.send_sharenow);
		contentLayout = (RelativeLayout) rootView
				.findViewById(R.id.send_content_layout);
		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.empty_layout);
		items = new ArrayList<SendDetailItem>();
		loadData();
		adapter = new SendDetailAdapter(this.getActivity(), items);
	}

	/**
	 * Shows the loading views, then sends a request keyed by laneUrl and uid, the current account,
	 * whose reply goes to SendDetailCallback.
	 */
	private void loadData() {
		showLoading();
		HashMap<String, String> params = new NullRemovingMap();
		params.put(
				"laneUrl",
				"https://www.lender.example/invest/mobile_se/getPacketDetail.action");
		params.put("uid", AppSettings.currentAccount);
		RequestHandler.create(this.getActivity()).fetch(params, false,
				new SendDetailCallback(this));
	}

	/**
	 * Hides content and list and shows the empty layout; SendDetailCallback calls it when no
	 * detail list arrives.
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
		handler.postDelayed(new HideSendLoadingTask(this), 1000l);
	}

	/**
	 * Invitation text starts with realName and every link is recommendUrl; both stay null when
	 * onCreateView found no current user.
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
		loadingImage.post(new StartSendLoadingTask(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// listView and shareButton were bound in onCreateView, which runs before this callback.
		listView.setAdapter(adapter);
		shareButton.setOnClickListener(new SendDetailShareListener(this));
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initViews(inflater);
		// User data is read after initViews, so the request is already sent; share() reads these
		// fields only on click.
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
