package com.zendavia.ui.view;

import android.view.View;

/**
 * Told by a ViewFlow which view, at which adapter position, has become the current one.
 */
public interface ViewFlowListener {
	void onItemSelected(View view, int position);
}
