package com.zendavia.ui.fragment;

import android.view.View;

/**
 * Click listener for SendDetailFragment's share button that forwards every click to share().
 */
class SendDetailShareListener implements View.OnClickListener {
	final SendDetailFragment fragment;

	SendDetailShareListener(SendDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.share();
	}
}
