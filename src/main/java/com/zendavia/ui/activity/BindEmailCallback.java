package com.zendavia.ui.activity;

import android.content.Intent;

import com.zendavia.net.ResponseCallback;

class BindEmailCallback implements ResponseCallback {
	final CunliBindEmailActivity act;
	private final String email;
	
    BindEmailCallback(CunliBindEmailActivity act, String email) {
        this.act = act;
        this.email = email;
    }

    @Override
    public void callback(String res, boolean success) {

		if (res != null) {
				act.confirmButton.setClickable(true);
				Intent intent = new Intent(CunliBindEmailActivity.activity, CunliBindEmailSuccessActivity.class);
				intent.putExtra("BINDEMAIL", email);
				act.startActivity(intent);
				CunliBindEmailActivity.clearLoginAndFinish();
				
        }
		
    }
}
