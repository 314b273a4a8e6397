/*
 * Builds one PhotoFragment page per string in the given list through PhotoFragment.newInstance;
 * the untyped list is stored as a List<String>, so its entries must be strings.
 */
package com.zendavia.ui.adapter;

import android.support.v4.app.Fragment;

import com.zendavia.ui.fragment.PhotoFragment;

import java.util.List;

public class PageFragmentAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

	List<String> titles;
	
	public PageFragmentAdapter(android.support.v4.app.FragmentManager fm, List projects) {
		super(fm);
		this.titles = projects;
	}

	@Override
	public Fragment getItem(int i) {
		return PhotoFragment.newInstance(titles.get(i));
	}

	@Override
	public int getCount() {
		return titles.size();
	}

}
