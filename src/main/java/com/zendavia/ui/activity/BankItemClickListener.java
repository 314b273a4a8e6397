/*
 * Item handler for the bank list. It reads the clicked row's name and code from parallel arrays,
 * returns them with the row position under result code 500, and closes the list screen.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
	final CunliBankListActivity act;
	private final String[] bankIds;
	private final String[] bankNames;
	private final String[] bankCodes;

	BankItemClickListener(CunliBankListActivity act, String[] bankNames,
			String[] bankIds, String[] bankCodes) {
		this.act = act;
		this.bankNames = bankNames;
		this.bankIds = bankIds;
		this.bankCodes = bankCodes;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
		// index is used directly on all three arrays, so each must hold one entry per list row, in
		// the same order as the rows.
		String bankName = bankNames[index];
		String bankId = bankIds[index];
		String code = bankCodes[index];
		Intent mIntent = new Intent();
		mIntent.putExtra("bankName", bankName);
		mIntent.putExtra("codes", code);
		mIntent.putExtra("position", index);
		act.setResult(500, mIntent);

		CunliBankListActivity.clearLoginAndFinish();

	}
};
