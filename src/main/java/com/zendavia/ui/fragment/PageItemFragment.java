/*
 * Page fragment that inflates a fixed item layout and, when its arguments carry an "item" int,
 * records it as itemIndex; its loadData hook is empty, so it fetches nothing.
 */
package com.zendavia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavia.R;

import java.io.Serializable;

public class PageItemFragment extends LazyFragment implements Serializable {

	private int itemIndex;

	@Override
	protected void loadData() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments or without the "item" key, itemIndex keeps its default of 0.
		if (getArguments() != null && getArguments().containsKey("item")) {
			itemIndex = getArguments().getInt("item");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_page_item,
				container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
