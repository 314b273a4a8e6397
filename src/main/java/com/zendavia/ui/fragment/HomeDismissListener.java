/*
 * Restores the host activity's window alpha to 1.0 when the home popup closes, undoing the 0.8
 * dimming applied in HomeFragment.setupPopupWindow.
 */
package com.zendavia.ui.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class HomeDismissListener implements PopupWindow.OnDismissListener{

	final HomeFragment owner;

	HomeDismissListener(final HomeFragment owner) {
		this.owner = owner;
	}

	public void onDismiss() {
		WindowManager.LayoutParams params2 = owner.getActivity().getWindow().getAttributes();
		params2.alpha = 1.0f;
		owner.getActivity().getWindow().setAttributes(params2);
	}
	
}
