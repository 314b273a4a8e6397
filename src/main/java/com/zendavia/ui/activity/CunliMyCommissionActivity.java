/*
 * Shows the commission screen: two fragments, send details and use details, in a ViewPager whose
 * pages are followed by both a tab indicator and an underline indicator. On creation it reads the
 * stored user's nickname and password from the local database and sends a login request, which
 * CommissionResultCallback handles. saveUser writes a user back to the same database.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.FragmentTitleAdapter;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.fragment.SendDetailFragment;
import com.zendavia.ui.fragment.UseDetailFragment;
import com.zendavia.ui.view.UnderlinePageIndicatorEx;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**我的佣金**/
public class CunliMyCommissionActivity extends BaseActivity {
	private TabPageIndicator tabIndicator;
	private UnderlinePageIndicatorEx underlineIndicator;
	private ViewPager viewPager;

	private List<Fragment> fragments;
	private FragmentTitleAdapter pagerAdapter;
	private List<String> tabTitles;

	// 用于加载数据
	private String password;
	private String nickName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before any content is set, so it comes before
		// super.onCreate and setContentLayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_cunli_my_commission);
		setTitle("我的佣金");

		// The login request is sent before the pager is built, so the pager setup does not wait
		// for the reply.
		loadUserAndLogin();

		tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		underlineIndicator = (UnderlinePageIndicatorEx) findViewById(R.id.pagerindicatorex);
		viewPager = (ViewPager) findViewById(R.id.pager);
		initFragments();
		setupPager();

		TextView tx = this.getbtn_right();
		tx.setText("佣金说明");
		tx.setOnClickListener(new CommissionWarningClickListener(this));
	}

	/**
	 * The fragment and title lists must stay the same length and order, since the adapter pairs
	 * page i with title i.
	 */
	private void initFragments() {
		Fragment fragmentA = new SendDetailFragment();
		Fragment fragmentB = new UseDetailFragment();
		fragments = new ArrayList<>();
		fragments.add(fragmentA);
		fragments.add(fragmentB);

		tabTitles = new ArrayList<>();
		tabTitles.add("派送明细");
		tabTitles.add("使用明细");
	}

	private void setupPager() {
		pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, tabTitles);
		viewPager.setAdapter(pagerAdapter);

		tabIndicator.setViewPager(viewPager);
		underlineIndicator.setViewPager(viewPager);
		underlineIndicator.setFades(false);
		// The tab indicator owns the pager's page-change listener, so it forwards changes to the
		// underline indicator to keep the underline in step.
		tabIndicator.setOnPageChangeListener(underlineIndicator);
	}

	private void loadUserAndLogin() {
		User u = DbManager.open(this).getCurrentUser();
		// With no stored user, name and password stay null when they are put into the request.
		if (u != null) {
			password = u.getPassword();
			nickName = u.getNickName();
		}

		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.invest-platform.example/invest/mobile/login.action");
		params.put("name", nickName);
		params.put("password", password);
		RequestHandler.create(this).fetch(params, false, new CommissionResultCallback(this));
	}

	protected void saveUser(User u) {
		DbManager.open(this).saveUser(u);
	}
}
