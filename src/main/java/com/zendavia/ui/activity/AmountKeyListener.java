/*
 * Lets only digits and '.' be typed into the field it is set on, and asks for the numeric soft
 * keyboard. How many '.' may be typed is not limited here.
 */
package com.zendavia.ui.activity;

import android.text.method.NumberKeyListener;

class AmountKeyListener extends NumberKeyListener {
	final LoanTextWatcher watcher;

	AmountKeyListener(LoanTextWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	protected char[] getAcceptedChars() {
		char mm[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};
		return mm;
	}

	@Override
	public int getInputType() {
		return android.text.InputType.TYPE_CLASS_NUMBER;// 设置数字输入法
	}

}
