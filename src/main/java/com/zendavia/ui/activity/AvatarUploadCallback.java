/*
 * Upload callback for the avatar image. It toasts when the upload starts or fails. On success it
 * parses the JSON reply and, for a "0" result, records the returned picture URL in SettingsStore
 * before confirming with a toast.
 */
package com.zendavia.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zendavia.ui.dao.UploadPic;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;

import net.tsz.afinal.http.AjaxCallBack;

class AvatarUploadCallback extends AjaxCallBack<Object> {

	final CunliAccountSafeActivity act;
	
	
	AvatarUploadCallback(CunliAccountSafeActivity act) {
		this.act = act;
	}
	 /**
	  * An empty or null response is ignored; any non-"0" result shows the server tip instead of
	  * storing anything.
	  */
	 public void handleUploadResponse(String t) {
      
        super.onSuccess(t);
        if(!TextUtils.isEmpty(t))
        {
	        Gson gson = new Gson();
	        UploadPic pic = gson.fromJson(t, UploadPic.class);
	        if(pic.getResult().equals("0")){
	        	// The same URL is written under three keys: the nickname plus "IMAGE",
	        	// "LoginImage", and the mobile number plus "IMAGE". A lookup by any of them finds
	        	// the new picture.
	        	SettingsStore.getInstance(act).setString(act.user.getNickName()+"IMAGE", pic.getUrl());
	        	SettingsStore.getInstance(act).setString("LoginImage", pic.getUrl());
	        	SettingsStore.getInstance(act).setString(act.user.getMobileNo() + "IMAGE" , pic.getUrl());

	        	Toast.makeText(act.getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
	        }else{
	        	AppLog.showShortToast(act, pic.getTip());
	        }
        }
    }
	 
	@Override
	public void onFailure(Throwable error, int errorCode, String message) {
		super.onFailure(error, errorCode, message);
		
		 Toast.makeText(act, "失败", Toast.LENGTH_SHORT).show();
	}
	 @Override
	public void onStart() {
		super.onStart();
		 Toast.makeText(act, "正在上传", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onSuccess(Object t) {
		 // The library hands the body over as Object; the cast assumes the reply is a String.
		 handleUploadResponse((String)t);
        
    }
}
