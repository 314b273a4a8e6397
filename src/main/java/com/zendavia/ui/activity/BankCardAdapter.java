/*
 * Shows the user's bank cards in SelectBankCardActivity as rows with a title, a description and a
 * radio button. Each row's name and account come from the AccountBankItem at that position.
 * Whether the radio button is checked depends on the activity's bankIdPositions state rather than
 * on the item itself. Rows are recycled through BankCardViewHolder2.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavia.R;
import com.zendavia.ui.adapter.BaseListAdapter;
import com.zendavia.ui.dao.AccountBankItem;

class BankCardAdapter extends BaseListAdapter<AccountBankItem> {
		final SelectBankCardActivity activity;
		
        private Context context;

        public BankCardAdapter(SelectBankCardActivity activity, Context context) {
            super(context);
            this.activity = activity;
            
            this.context = context;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            BankCardViewHolder2 holder = null;

            // A view is inflated only when none is recycled; the holder stored in the tag lets
            // later binds go straight to the row's views.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.base_select_listitem, null);
                holder = new BankCardViewHolder2(activity, convertView);
                convertView.setTag(holder);
            } else {
                holder = (BankCardViewHolder2)convertView.getTag();
            }

            AccountBankItem item = (AccountBankItem)getItem(position);
            holder.title.setText(item.getBankName());
            holder.subtitle.setText(item.getBankAccount());
            // The radio button is set on every bind, so a recycled row never keeps the checked
            // state of another card. It is checked only when bankIdPositions has a non-null entry
            // for this position.
            holder.checkBox.setChecked((activity.bankIdPositions.get(position)!=null));  

            return convertView;
        }
    }
