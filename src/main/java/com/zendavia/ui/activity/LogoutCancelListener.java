/*
 * Dialog cancel handler that marks the user logged out by setting "LOGIN" to false in
 * SettingsStore. It then opens MainActivity with IndexId "1" and finishes the overview screen,
 * doing the same as the confirm handler.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.MainActivity;
import com.zendavia.ui.fragment.ViewClickListener;
import com.zendavia.utils.SettingsStore;

class LogoutCancelListener implements ViewClickListener {
	final CunliAccountOverViewActivtiy act;
	
    LogoutCancelListener(CunliAccountOverViewActivtiy act) {
        this.act = act;
    }
    
	@Override
    public void onClick(View v) {
    	
    	Intent intent = new Intent(act, MainActivity.class);
    	SettingsStore store = SettingsStore.getInstance(act);
    	store.setBoolean("LOGIN", false);
        intent.putExtra("IndexId", "1");
    	act.startActivity(intent);
    	act.finish();

    }
}
