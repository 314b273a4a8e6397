/*
 * Builds an account overview with two pager tabs, income first and assets second. The fragments
 * and their titles are kept in lists that match by index. onCreate requests a window without a
 * title and logs in with the stored nickname and password so the user record can be refreshed. It
 * then creates the fragments and wires the pager to a tab indicator and an underline indicator.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.adapter.FragmentTitleAdapter;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.fragment.AssetFragment;
import com.zendavia.ui.fragment.IncomeChartFragment;
import com.zendavia.ui.view.UnderlinePageIndicatorEx;
import com.zendavia.utils.AppLog;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 账户总览Activity
 */
public class CunliAccountOverViewActivtiy extends BaseActivity implements View.OnClickListener
{
	/**
	 *  我的资产ViewPager 
	 */
	private ViewPager viewPager;
	/**
	 *  Tab title indicator
	 */
	private TabPageIndicator tabIndicator;
	/**
	 * Underline indicator
	 */
	private UnderlinePageIndicatorEx underlineIndicator;
	/**
	 * Fragment pager adapter
	 */
	private FragmentTitleAdapter pagerAdapter;
	
	/**
	 * 资产Fragment
	 */
	private AssetFragment assetFragment;
	/**
	 * 收益图表Fragment
	 */
	private IncomeChartFragment incomeFragment;

	/**
	 * Kept parallel with titles: the title at each index labels the fragment at the same index.
	 */
	private List<Fragment> fragments;
	private List<String> titles;
	private String nickName;
	private String password;
	
	private ArrayList<Double> amounts = null;
		/**
		 * 初始化Fragment
		 */
	private void initFragments()
	{
		assetFragment = new AssetFragment();
		incomeFragment = new IncomeChartFragment();

		fragments = new ArrayList<Fragment>();
		fragments.add(incomeFragment);
		fragments.add(assetFragment);

		titles = new ArrayList<String>();
		titles.add("我的收益");
		titles.add("我的资产");

		// Each fragment gets a listener built with this activity, set before the pager is
		// attached.
		incomeFragment.setItemClickListener(new LogoutConfirmListener(this));
		assetFragment.setListener(new LogoutCancelListener(this));
	}
	
	private void setupPager() 
	{
		setTitle("账户总览");
		//设置ViewPager的标题栏
		pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);

		underlineIndicator.setViewPager(viewPager);
		underlineIndicator.setFades(false);
		// The tab indicator passes page changes on to the underline indicator, so both follow the
		// current page.
		tabIndicator.setOnPageChangeListener(underlineIndicator);
	}
		
	
	/*登录获取userInfo*/
	private void loadUserLogin() 
	{
		// With no stored user, the nickName and password fields are still null when they are sent.
		User user = DbManager.open(this).getCurrentUser();
		if (user != null) {
			nickName = user.getNickName();
			password = user.getPassword();
		}
		HashMap<String, String> params = new NullRemovingMap();
		params.put("laneUrl", "https://www.lending.example/invest/mobile/login.action");
		params.put("name", nickName);
		params.put("password", password);
		RequestHandler.create(this).fetch(params, false, new OverViewUserCallback(this));		
	}
	
	protected void saveUser(User user) {		
		DbManager.open(this).saveUser(user);
	}
	
	
	

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case 0:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Must be called before any content is set, because window features cannot be requested
		// after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);	
		setContentLayout(R.layout.ac_account_overview);
		//先进行登录刷新userinfo
		loadUserLogin();
		// The views are looked up after the login request is sent; setupPager needs all three of
		// them.
		tabIndicator = (TabPageIndicator) findViewById(R.id.title_indicator);
		underlineIndicator = (UnderlinePageIndicatorEx) findViewById(R.id.underline_indicator);
		viewPager = (ViewPager) findViewById(R.id.pager);

		initFragments();
		setupPager();
		
		AppLog.logVerbose("账户总览  oncreate");
		
	}
}
