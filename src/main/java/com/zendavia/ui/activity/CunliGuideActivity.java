/*
 * Shows a swipeable three-page introduction. initPages builds one ImageView per slide, then
 * GuidePagerAdapter and GuidePageChangeListener receive this activity, with pageViews already
 * filled and startButton bound. closeType comes from the launching intent.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import com.zendavia.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 * 
 */
public class CunliGuideActivity extends BaseActivity {

	/** 滑动组件 */
	private ViewPager pager;
	/** 关闭按钮 */
	Button startButton;
	/** 页面集合 */
	List<ImageView> pageViews;
	private int closeType;

	/**
	 * 添加要显示的页面
	 */
	private void initPages() {
		pageViews = new ArrayList<ImageView>();
		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setImageResource(R.drawable.slide1);

		ImageView imageView1 = new ImageView(getApplicationContext());
		// Page order is slide1, slide3, slide2, so the second page shows slide3.
		imageView1.setImageResource(R.drawable.slide3);

		ImageView imageView2 = new ImageView(getApplicationContext());
		imageView2.setImageResource(R.drawable.slide2);
		pageViews.add(imageView);
		pageViews.add(imageView1);
		pageViews.add(imageView2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cunli_guid_view);
		pager = (ViewPager) findViewById(R.id.slides);
		startButton = (Button) findViewById(R.id.startButton);
		// Defaults to 1 when the launching intent carries no close extra.
		closeType = getIntent().getIntExtra("close", 1);
		initPages();
		pager.setAdapter(new GuidePagerAdapter(this));// 设置适配器
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
}
