/*
 * Click handler that calls submitChange on the set-pay-password activity given to its constructor;
 * it keeps no other state.
 */
package com.zendavia.ui.activity;

import android.view.View;

class SetPayPasswordClickListener implements android.view.View.OnClickListener {

	public void onClick(View view) {

		activity.submitChange();
	}

	final CunliSetPayPasswordActivity activity;

	SetPayPasswordClickListener(CunliSetPayPasswordActivity activity) {
		super();
		this.activity = activity;
	}
}
