/*
 * Receives the JPush tag and alias registration result for CunliLoginAcitvity. It logs success
 * when result is 0 and failure for any other value, and ignores the alias and tags.
 */
package com.zendavia.ui.activity;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

import com.zendavia.utils.AppLog;

class PushTagAliasCallback implements TagAliasCallback{
	
	private final CunliLoginAcitvity activity;

	PushTagAliasCallback(CunliLoginAcitvity acitvity){
		this.activity = acitvity;
	}
	
	
	@Override
	public void gotResult(int result, String alias, Set<String> tags) {
		
		if(result==0){
			AppLog.logVerbose("发送成功");
		}else{
		AppLog.logVerbose("发送失败");
		}
	}

}
