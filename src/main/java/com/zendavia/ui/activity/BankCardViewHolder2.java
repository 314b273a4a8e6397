/*
 * Caches the title, description and radio button views of a bank card row so that BankCardAdapter
 * can rebind a recycled row without calling findViewById again.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendavia.R;

class BankCardViewHolder2 {
	final SelectBankCardActivity activity;
    TextView title;
    TextView subtitle;
    RadioButton checkBox;

    public BankCardViewHolder2(SelectBankCardActivity activity, View view) {
        this.activity = activity;
        
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.description);
        checkBox = (RadioButton) view.findViewById(R.id.select);
    }
}
