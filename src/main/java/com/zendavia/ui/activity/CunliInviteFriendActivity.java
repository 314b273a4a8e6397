/*
 * Sets only the 邀请好友 title; no content layout is assigned here.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;

import com.zendavia.ui.base.BaseActivity;

public class CunliInviteFriendActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("邀请好友");
	}
}
