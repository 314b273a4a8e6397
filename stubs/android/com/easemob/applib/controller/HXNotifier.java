// Stand-in for the Easemob chat UI library notifier: no chat messages arrive here, so there is no
// unread count to reset.
package com.easemob.applib.controller;

public class HXNotifier {

	public void reset() {
	}
}
