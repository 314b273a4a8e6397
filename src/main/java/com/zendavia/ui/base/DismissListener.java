/*
 * A single callback with no arguments; each implementer decides what to close.
 */
package com.zendavia.ui.base;

/**
 * Told when a BaseActivity is destroyed, so a request handler can dismiss its dialog.
 */
public interface DismissListener {

	void onDismiss();

}
