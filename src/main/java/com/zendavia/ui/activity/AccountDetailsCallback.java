/*
 * Handles the account-details response. On a "0" result it stores the mobile number, shows it
 * masked, and shows the bound email or a red placeholder. It then saves the user, and loading
 * stops afterwards in every case.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class AccountDetailsCallback implements ResponseCallback {
	
	
	final CunliAccountDetailsActivity act;

	AccountDetailsCallback(CunliAccountDetailsActivity act) {
		this.act = act;
	}

	@Override
	public void callback(String res, boolean success) {
		AppLog.logVerbose("response====" + res);
		User user = JsonUtils.fromJson2(res, User.class);
		if (user != null) {
			if (user.getResult().equals("0")) {
	
				act.mobileNo = user.getMobileNo();
				String email  = user.getBindEmail();
				// Keeps the first three and the last four characters, e.g. "13800001234" becomes
				// "138****1234".
				act.secondaryMobileNo = act.mobileNo.substring(0, 3) + "****"
						+ act.mobileNo.substring(
								act.mobileNo.length() - 4,
								act.mobileNo.length());
				
				act.emailView.setText(act.secondaryMobileNo);
				if (email!=null&&email.length()>0) {
					act.extraView.setText(email);
				} else {
					act.extraView.setText("未绑定");
					act.extraView.setTextColor(act.getResources().getColor(R.color.shope_logonred));
				}
				
				act.saveUser(user);
			}

			
		}
		// Runs on every path, including an unparseable body or a non-"0" result, so the loading
		// indicator is always dismissed.
		act.stoploading();

	}
}
