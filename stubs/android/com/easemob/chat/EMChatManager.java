// Stand-in for the Easemob chat SDK manager: there is no chat service here, so login always fails
// through onError on a worker thread, as a failed connection does.
package com.easemob.chat;

import com.easemob.EMCallBack;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String username, String password, final EMCallBack callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				callback.onError(-1, "chat service unavailable");
			}
		}).start();
	}

	public void loadAllConversations() {
	}

	public boolean updateCurrentUserNick(String nick) {
		// Always false here, while the SDK returns true once the nick is updated.
		return false;
	}
}
