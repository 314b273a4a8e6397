// Stand-in for the Easemob chat main screen: there is no chat service here, so it says so and closes.
package com.easemob.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class HxChatMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, "聊天服务不可用", Toast.LENGTH_SHORT).show();
		finish();
	}
}
