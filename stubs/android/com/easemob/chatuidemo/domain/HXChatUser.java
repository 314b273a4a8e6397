// Stand-in for the Easemob chat demo contact: user name, nick name and index header.
package com.easemob.chatuidemo.domain;

public class HXChatUser {

	private String username;
	private String nick;
	private String header;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
