/*
 * Shows the about-us menu as a list of five icons through IconListAdapter. Taps go to
 * KnowCunliItemClickListener, which is given this activity. onCreate sets the title and layout
 * before initList builds the list.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.zendavia.R;
import com.zendavia.ui.adapter.IconListAdapter;
import com.zendavia.ui.base.BaseActivity;

import java.util.ArrayList;

public class CunliKnowCunliListActivity extends BaseActivity {

	/**
	 * onCreate points this at the most recently created instance.
	 */
	static Activity currentActivity = null;
	private ListView listView;

	private void initList() {
		listView = (ListView) findViewById(R.id.listView1);

		ArrayList<Integer> iconList = new ArrayList<Integer>();
		// Icons are shown in the order they are added, so their list positions run from 0 to 4.
		iconList.add(Integer.valueOf(R.drawable.point_about_us));
		iconList.add(Integer.valueOf(R.drawable.company_profile));
		iconList.add(Integer.valueOf(R.drawable.colaboration_partner));
		iconList.add(Integer.valueOf(R.drawable.product_categories));
		iconList.add(Integer.valueOf(R.drawable.safety_information));
		IconListAdapter adapter = new IconListAdapter(this, iconList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new KnowCunliItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;

		setTitle("关于我们");
		setContentLayout(R.layout.activity_cunli_knowcunli_list);
		initList();
	}

}
