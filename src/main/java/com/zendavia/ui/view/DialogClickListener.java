package com.zendavia.ui.view;

/**
 * Click on a button of an AlertDialogBuilder sheet; which is the button's index, from 0 in the
 * order the buttons were added.
 */
public interface DialogClickListener {
	void onClick(int which);
}
