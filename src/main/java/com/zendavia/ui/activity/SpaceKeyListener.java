/*
 * A key listener that accepts only the space character while still offering a numeric keyboard;
 * LoanTextWatcher installs it while the amount field holds a lone "0".
 */
package com.zendavia.ui.activity;

import android.text.method.NumberKeyListener;

class SpaceKeyListener extends NumberKeyListener {
	final LoanTextWatcher watcher;

	SpaceKeyListener(LoanTextWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	protected char[] getAcceptedChars() {
		char mm[] = {' '};
		return mm;
	}

	@Override
	public int getInputType() {
		return android.text.InputType.TYPE_CLASS_NUMBER;// 设置数字输入法
	}



}
