/*
 * Runnable that hides the detail activity's layout, then its animation view, then its image view.
 */
package com.zendavia.ui.activity;

 class HideViewsRunnable implements Runnable {

	@Override
	public void run() {
		activity.gonelayout();
		activity.goneAnimView();
		activity.goneImageView();
		 
		
	}
	
	 HideViewsRunnable(CunliTtyListDetailsActivity instance) {
		super();
		activity = instance;
	}

	final CunliTtyListDetailsActivity activity;

}
