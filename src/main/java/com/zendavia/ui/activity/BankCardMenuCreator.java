package com.zendavia.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.c_2;
import com.baoyz.swipemenulistview.d_2;
import com.zendavia.R;
import com.zendavia.utils.DensityUtils;

class BankCardMenuCreator implements c_2 {
	final SelectBankCardActivity activity;

	BankCardMenuCreator(SelectBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 menu) {
		d_2 deleteItem = new d_2(
				activity.getApplicationContext());
		deleteItem.a(new ColorDrawable(Color.rgb(0xF9,
				0x3F, 0x25)));
		deleteItem.b(DensityUtils.dip2px(activity, 90.0F));
		deleteItem.a(R.drawable.ic_action_discard);
		menu.a(deleteItem);
	}
}
