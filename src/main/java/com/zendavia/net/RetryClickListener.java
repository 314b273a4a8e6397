/*
 * Replays a failed request when the retry view is clicked, using the params, callback, type and
 * retry flag stored when the failure happened.
 */
package com.zendavia.net;

import android.view.View;

import java.util.Map;

class RetryClickListener implements View.OnClickListener {
	final RequestHandler handler;
	private final Map params;
	private final ResponseCallback callback;
	private final int type;
	private final boolean retry;
	RetryClickListener(RequestHandler handler, Map params,
			ResponseCallback callback, int type, boolean retry) {
		super();
		this.handler = handler;
		this.params = params;
		this.callback = callback;
		this.type = type;
		this.retry = retry;
	}
	@Override
	public void onClick(View view) {
		// hide keeps the dialog object, so the next failure's handleFailure can show it again.
		handler.dialog.hide();
		handler.runRequest(params, callback, type, retry);
	}
}
