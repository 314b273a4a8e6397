/*
 * Caches an InvestmentAssetsAdapter row's two text views between recycled getView calls.
 */
package com.zendavia.ui.adapter;

import android.widget.TextView;

class InvestmentViewHolder {

	TextView nameView;//投资人账号或者投资项目名字
	TextView amountView;//投资金额
}
