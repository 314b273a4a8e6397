package com.zendavia.ui.adapter;

import android.widget.TextView;

/**
 * Caches the four text views of one usage row so getView skips repeated lookups.
 */
class UseDetailViewHolder {
	
	TextView projectNoView;//项目编号
	TextView timeView;//时间
	TextView amountView;//金额
	TextView statusView;//状态
}
