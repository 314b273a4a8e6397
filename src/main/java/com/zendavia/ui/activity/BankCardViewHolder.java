/*
 * Holds the name, account and icon views of one card row, each looked up once in the constructor
 * so that recycled rows skip findViewById. The ids must exist in itemlist_bankcard, or the
 * matching field is null and the adapter's setText or setImageBitmap fails.
 */
package com.zendavia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendavia.R;

class BankCardViewHolder {
    final CunliSelectBankCardActivity activity;
    TextView bankNameView;
    TextView bankAccountView;
    ImageView bankIconView;

    public BankCardViewHolder(CunliSelectBankCardActivity activity, View view){
        this.activity = activity;
        bankNameView = (TextView)view.findViewById(R.id.item_bankname);
        bankAccountView = (TextView)view.findViewById(R.id.item_bankaccount);
        bankIconView = (ImageView)view.findViewById(R.id.item_bankicon);
    }
}
