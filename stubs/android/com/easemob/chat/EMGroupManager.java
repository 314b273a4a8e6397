// Stand-in for the Easemob chat SDK group manager: there is no chat service, so there are no groups to load.
package com.easemob.chat;

public class EMGroupManager {

	private static final EMGroupManager instance = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public void loadAllGroups() {
	}
}
