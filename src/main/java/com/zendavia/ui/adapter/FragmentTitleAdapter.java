/*
 * Pages a fixed list of fragments with a matching list of tab titles, both read by the same index;
 * the page count comes from the fragments alone, so titles needs at least as many entries.
 */
package com.zendavia.ui.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentTitleAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<Fragment> fragments;
	private List<String> titles;
	
	public FragmentTitleAdapter(android.support.v4.app.FragmentManager fm,List<Fragment> fragments,List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	@Override
	public int getCount() {
		return fragments.size();
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
