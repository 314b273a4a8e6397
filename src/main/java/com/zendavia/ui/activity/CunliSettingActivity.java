/*
 * Settings screen. onCreate makes this activity the click listener of four text rows and sets the
 * notification switch from the stored isShowNotifi preference. onClick then switches on the view
 * id to open the about screen or the online-talk screen, open the dialer, or ask for logout
 * confirmation. Logout is offered only while AppSettings.isLoggedIn is true, and the dialog's
 * confirm and cancel buttons get listeners built with this activity. A static instance lets
 * clearLoginAndFinish clear the LOGIN flag and close the latest copy of this screen from
 * elsewhere.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.switchButton.SwitchButton;
import com.zendavia.utils.SettingsStore;

public class CunliSettingActivity extends BaseActivity implements View.OnClickListener{

	private SwitchButton notifySwitch = null;
	private TextView aboutView,onlineTalkView,phoneView,logoutView;
	private Intent intent;
	private boolean isShowNotifi;
	
	static Activity activeInstance;
	
	public static void clearLoginAndFinish() {
		if (activeInstance != null && !activeInstance.isFinishing()) {
			SettingsStore.getInstance(activeInstance).setBoolean("LOGIN", false);
			activeInstance.finish();
		}
	}
	
	AlertDialog dialog;
	/**
	 * The dialog is shown before its window is sized and its content replaced. The button lookups
	 * go through the window, so they find the views of the layout set by setContentView, not the
	 * one given to setView.
	 */
	private void showConfirmDialog(){
		
		View contentView = getLayoutInflater().inflate(R.layout.logout_dialog, null);
		contentView.findFocus();
		dialog = new AlertDialog.Builder(this).create();
        dialog.setView(contentView);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window spans the full width, its height fits the content, and the gravity above
        // centres it.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        dialog.getWindow().setContentView(
				getLayoutInflater().inflate(R.layout.logout_dialog, null));
        
        dialogWindow.findViewById(R.id.confirm).setOnClickListener(new LogoutClickListener(this));
        dialogWindow.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this));
	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.aboutLayout:
			intent = new Intent(this,CunliAboutCunliNetActivity.class);
			startActivity(intent);
			break;
		case R.id.onlineTalkLayout:
			intent = new Intent(this,CunliOnlineTalkActivity.class);
			startActivity(intent);
			break;
		case R.id.phoneLayout:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent dialIntent = new Intent();
			dialIntent.setAction(Intent.ACTION_DIAL);
			dialIntent.setData(Uri.parse("tel:400 555 0100"));
			startActivity(dialIntent);
			break;
		case R.id.logoutLayout:
			// When the user is not logged in, tapping the logout row does nothing.
			if(AppSettings.isLoggedIn){
				showConfirmDialog();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setTitle("设置");
		this.activeInstance = this;
		setContentLayout(R.layout.mysettings);
		notifySwitch = (SwitchButton) findViewById(R.id.notify_toggle);
		aboutView = (TextView) findViewById(R.id.aboutLayout);
		onlineTalkView = (TextView) findViewById(R.id.onlineTalkLayout);
		phoneView = (TextView) findViewById(R.id.phoneLayout);
		logoutView = (TextView) findViewById(R.id.logoutLayout);
		
		aboutView.setOnClickListener(this);
		onlineTalkView.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		logoutView.setOnClickListener(this);
		
		notifySwitch.setVisibility(View.VISIBLE);
		
		// The stored value is applied before the change listener is attached, so restoring the
		// switch state does not trigger that listener.
		isShowNotifi = SettingsStore.getInstance(activeInstance).getBoolean("isShowNotifi");
		notifySwitch.setChecked(isShowNotifi); 
		notifySwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
	}
}
