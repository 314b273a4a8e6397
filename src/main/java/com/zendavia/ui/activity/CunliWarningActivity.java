/*
 * Shows one fixed explanatory text chosen by the warning extra of the launching intent. It sets a
 * matching title and puts a string resource into the single message view.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliWarningActivity extends BaseActivity {
	
	private TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_cunli_warning);
		messageView = (TextView) findViewById(R.id.tv_gentleReminder);
		String warning = getIntent().getStringExtra("warning");
		// Each branch matches one key: warning, commission, red_package or dayday. Any other
		// value, or a missing extra, sets no title and leaves the layout's own text.
		if (warning != null && "warning".equals(warning)) {
			setTitle("温馨提示");
			messageView.setText(R.string.gentleTip);
		} else if (warning != null && "commission".equals(warning)) {
			setTitle("佣金说明");
			messageView.setText(R.string.commission);
		} else if (warning != null && "red_package".equals(warning)) {
			setTitle("红包说明");
			messageView.setText(R.string.redPackage);
		} else if (warning != null && "dayday".equals(warning)) {
			setTitle("温馨提示");
			messageView.setText(R.string.dayDayTip);
		}
	}

}
