/*
 * Closes the RequestHandler's retry dialog, if one is set, when the BaseActivity it was registered
 * with reports a dismiss.
 */
package com.zendavia.net;

import com.zendavia.ui.base.DismissListener;

class DialogDismisser implements DismissListener {
	final RequestHandler handler;
	DialogDismisser(RequestHandler handler) {
		super();
		this.handler = handler;
	}
	@Override
	public void onDismiss() {
		if (handler.dialog != null) {
			handler.dialog.dismiss();
		}
	}
}
