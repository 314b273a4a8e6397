/*
 * A click listener that does nothing; RequestHandler passes it to the confirm button of the
 * network error dialog.
 */
package com.zendavia.net;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final RequestHandler handler;
	EmptyClickListener(RequestHandler handler) {
		super();
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
	}
}
