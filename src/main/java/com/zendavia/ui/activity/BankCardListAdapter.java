/*
 * List adapter that draws one row per AccountBankItem on the card-selection screen. A row layout
 * is inflated only when the list has no view to reuse. Its child views are cached in a
 * BankCardViewHolder stored as the view's tag, and every call fills the name, the account text and
 * an icon chosen by exact bank-name match.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavia.R;
import com.zendavia.ui.adapter.BaseListAdapter;
import com.zendavia.ui.dao.AccountBankItem;

class BankCardListAdapter extends BaseListAdapter<AccountBankItem> {
	/**
	 * Passed to each new BankCardViewHolder; the bank icons are decoded through the static
	 * activeInstance instead.
	 */
	final
	CunliSelectBankCardActivity activity;
	/**
	 * Used only to get the LayoutInflater for new rows.
	 */
	private Context context;

	public BankCardListAdapter(CunliSelectBankCardActivity activity,Context context){
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		BankCardViewHolder viewHolder;
		// A null convertView means a new row, so the layout is inflated and its holder created and
		// tagged. Otherwise the tag set earlier is cast back, which requires every recycled row to
		// come from this branch.
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_ attributes from the XML have
			// no parent to apply them to.
			convertView = LayoutInflater.from(context).inflate(R.layout.itemlist_bankcard, null);
			viewHolder = new BankCardViewHolder(activity, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BankCardViewHolder) convertView.getTag();
		}
		AccountBankItem item = getItem(index);

		// Both texts are set on every call, because a recycled row still holds the previous item's
		// values. The account column shows getBankAccountLast, not the full number.
		viewHolder.bankNameView.setText(item.getBankName());
		viewHolder.bankAccountView.setText(item.getBankAccountLast());

		// -------------------------银行卡显示-----------------------------------//
		if (item.getBankName().equals("中国建设银行")) {
			// The name is compared with equals against a fixed list of full bank names, in order,
			// mapping each to drawables bank1 through bank22; "招商银行", for example, selects bank2.
			// getBankName must not be null, since equals is called on it. A name outside the list
			// matches no branch and the image view is not touched.
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank1));
		} else if (item.getBankName().equals("招商银行")) {
			// Each match decodes a fresh bitmap through decodeBitmap on every getView call;
			// nothing is cached between rows.
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank2));
		} else if (item.getBankName().equals("中国工商银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank3));
		} else if (item.getBankName().equals("中国民生银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank4));
		} else if (item.getBankName().equals("中国农业银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank5));
		} else if (item.getBankName().equals("交通银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank6));
		} else if (item.getBankName().equals("广东发展银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank7));
		} else if (item.getBankName().equals("兴业银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank8));
		} else if (item.getBankName().equals("上海浦东发展银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank9));
		} else if (item.getBankName().equals("中国邮政储蓄")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank10));
		} else if (item.getBankName().equals("中信银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank11));
		} else if (item.getBankName().equals("中国光大银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank12));
		} else if (item.getBankName().equals("中国银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank13));
		} else if (item.getBankName().equals("华夏银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank14));
		} else if (item.getBankName().equals("广州市农村信用合作社")) {
			// Names must match character for character, including full official forms; a shortened
			// or differently spelled name falls through all branches.
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank15));
		} else if (item.getBankName().equals("广州市商业银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank16));
		} else if (item.getBankName().equals("上海农村商业银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank17));
		} else if (item.getBankName().equals("上海银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank18));
		} else if (item.getBankName().equals("北京银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank19));
		} else if (item.getBankName().equals("渤海银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank20));
		} else if (item.getBankName().equals("北京农村商业银行")) {
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank21));
		} else if (item.getBankName().equals("平安银行")) {
			// The last entry in the chain; adding a bank means another branch with its own
			// drawable.
			viewHolder.bankIconView.setImageBitmap(CunliSelectBankCardActivity.decodeBitmap(
					CunliSelectBankCardActivity.activeInstance, R.drawable.bank22));
		}


		// The same view is returned whether it was just inflated or recycled, now holding this
		// item's data.
		return convertView;
	}
}
