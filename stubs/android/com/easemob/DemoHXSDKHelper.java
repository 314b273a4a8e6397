// Stand-in for the Easemob chat demo helper: adds the in-memory contact list to HXSDKHelper.
package com.easemob;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.HXChatUser;

import java.util.Map;

public class DemoHXSDKHelper extends HXSDKHelper {

	private Map<String, HXChatUser> contactList;

	public void setContactList(Map<String, HXChatUser> contactList) {
		this.contactList = contactList;
	}
}
