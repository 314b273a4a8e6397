package com.zendavia.ui.fragment;

import android.view.View;

/**
 * Click listener for UseDetailFragment's share button that forwards every click to share().
 */
class UseDetailShareListener implements View.OnClickListener {
	final UseDetailFragment fragment;

	UseDetailShareListener(UseDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.share();
	}
}
