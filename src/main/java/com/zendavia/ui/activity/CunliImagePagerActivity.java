/*
 * Pages through images whose URLs arrive in the image_urls extra, one fragment per URL via
 * PageFragmentAdapter. It starts at the image_index extra or, after recreation, at the position
 * saved under STATE_POSITION.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.os.Bundle;

import com.zendavia.ui.adapter.PageFragmentAdapter;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.HackyViewPager;

import java.util.ArrayList;

/**
 * 图片浏览
 * 
 */
public class CunliImagePagerActivity extends BaseActivity {

	private HackyViewPager pager;
	private int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cunli_image_detail_pager);

		index = getIntent().getIntExtra("image_index", 0);

		ArrayList<String> datas = getIntent().getStringArrayListExtra(
				"image_urls");

		pager = (HackyViewPager) findViewById(R.id.pager);

		PageFragmentAdapter pageAdapter = new PageFragmentAdapter(
				getSupportFragmentManager(), datas);

		pager.setAdapter(pageAdapter);

		pager.setOnPageChangeListener(new ImagePageChangeListener(this));

		// A saved position overrides the intent index, so recreation after rotation keeps the page
		// the user was on.
		if (savedInstanceState != null) {
			index = savedInstanceState.getInt("STATE_POSITION");
		}

		pager.setCurrentItem(index);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
