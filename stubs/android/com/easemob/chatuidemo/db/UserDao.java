// Stand-in for the Easemob chat demo contact store: with no chat service nothing reads contacts
// back, so saving keeps nothing.
package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.HXChatUser;

import java.util.List;

public class UserDao {

	public UserDao(Context context) {
	}

	public void saveContactList(List<HXChatUser> contactList) {
	}
}
