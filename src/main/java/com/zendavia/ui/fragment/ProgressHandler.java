/*
 * Applies one step of the featured-project progress animation and then schedules the next.
 * Together with ProgressRunnable it forms a loop that ends once the step value passes progressMax.
 */
package com.zendavia.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.zendavia.utils.AppLog;

class ProgressHandler extends Handler {
    final HotProjectFragment owner;

    ProgressHandler(HotProjectFragment homeproductlistfragment) {
        owner = homeproductlistfragment;
    }

    @Override
	public void handleMessage(Message message) {
        // When the step exceeds progressMax, pending runs are removed and the loop ends. Otherwise
        // the bar is set to the step and the runnable is posted again.
        if(message.arg1 > owner.progressMax)
        {
            owner.progressHandler.removeCallbacks(owner.progressRunnable);
        } else
        {
            owner.progressBar.setProgress(message.arg1);
            owner.progressHandler.post(owner.progressRunnable);
        }
        AppLog.logVerbose("msg.arg1=" + message.arg1);
    }
}
