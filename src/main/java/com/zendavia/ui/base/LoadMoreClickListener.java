/*
 * Click listener that holds its owning LoadMoreActivity and is set on that activity's footer view.
 */
package com.zendavia.ui.base;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

	final LoadMoreActivity owner;

	LoadMoreClickListener(LoadMoreActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
