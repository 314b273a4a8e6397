/*
 * On click, validates the real-name form and hands the values to activity.submitRealName only when
 * every check passes.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RealNameSubmitClickListener implements View.OnClickListener {
	final CunliRealNameApproveActivity activity;

	RealNameSubmitClickListener(CunliRealNameApproveActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		// The typed values are stored on the activity before any check, so they are kept even when
		// validation fails.
		activity.realNameValue = activity.nameInput.getText().toString();
		activity.idCardValue = activity.idCardInput.getText().toString();

		if (StringUtils.isEmpty(activity.realNameValue)) {
			AppLog.showShortToast(activity, "请输入真实姓名");
		} else {
			if (StringUtils.isEmpty(activity.idCardValue)) {
				AppLog.showShortToast(activity, "请输入身份证号");
			} else {
				Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
				Matcher m = p.matcher(activity.realNameValue);
				// find needs just one character in the range U+4E00 to U+9FA5, so a name that
				// mixes one such character with Latin letters passes. The ID number's format is
				// not checked here.
				if (!m.find()) {
					AppLog.showShortToast(activity, "请输入中文名称");
				} else {
					// 提交
					activity.submitRealName(activity.realNameValue,
							activity.idCardValue);
				}
			}

		}
	}
}
