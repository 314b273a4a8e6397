/*
 * Routes the play button. A logged-out user goes to login, and a user whose stored "Ifshiming"
 * flag is "0" goes to real-name approval. Otherwise, once project details are loaded, the play
 * screen opens with the project's identifiers and terms.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;
import com.zendavia.global.AppSettings;
import com.zendavia.utils.SettingsStore;

class ListDetailsPlayClickListener implements View.OnClickListener {

	final CunliListDetailsActivity activity;

	ListDetailsPlayClickListener(CunliListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String realNameFlag = SettingsStore
				.getInstance(CunliListDetailsActivity.activity)
				.getString("Ifshiming");
		// Login is checked first, so the real-name flag read above only matters for logged-in
		// users.
		if (!AppSettings.isLoggedIn) {
			Intent intent = new Intent(activity, CunliLoginAcitvity.class);
			activity.startActivity(intent);
		} else if (null != realNameFlag && realNameFlag.equals("0")) {
			Intent intent = new Intent(activity, CunliRealNameApproveActivity.class);
			activity.startActivity(intent);
		} else {
			// projectDetails is filled by ProjectDetailsCallback; while it is null the tap does
			// nothing.
			if (activity.projectDetails != null) {
				String landProjectType = activity.projectDetails
						.getProjectType();
				String productType = activity.projectDetails.getProductType();
				String agreementName = activity.projectDetails
						.getAgreementName();
					Intent intent = new Intent(activity,
							CunliPlayActivity.class);
					// projectNo, projectType, rate and dueTime come from the activity's own
					// fields; the other three extras come from the parsed details.
					intent.putExtra("projectNo", activity.projNo);
					intent.putExtra("projectType", activity.projectType);
					intent.putExtra("landProjectType", landProjectType);
					intent.putExtra("productType", productType);
					intent.putExtra("rate", activity.rate);
					intent.putExtra("dueTime", activity.dueTime);
					intent.putExtra("agreementName", agreementName);
					activity.startActivity(intent);
			}
		}
	}
}
