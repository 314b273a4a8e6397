/*
 * Advances HotProjectFragment.progressCount by one and sends the new value to ProgressHandler. The
 * handler sets the bar and posts this runnable again. With progressMax 2 and a start of -1, the
 * bar shows 0, 1 and 2, and then step 3 stops the loop.
 */
package com.zendavia.ui.fragment;

import android.os.Message;

class ProgressRunnable implements Runnable {
    final HotProjectFragment owner;

    /**
     *  进度条的进度
     */
    @Override
    public void run() {
        Message msg = owner.progressHandler.obtainMessage();
        if(owner.progressCount > owner.progressMax)
        {
            owner.progressHandler.removeCallbacks(owner.progressRunnable);
        } else
        {
            owner.progressCount = owner.progressCount + 1;
            msg.arg1 = owner.progressCount;
            owner.progressHandler.sendMessage(msg);
        }
    }

    ProgressRunnable(HotProjectFragment hotfragment) {
        owner = hotfragment;
    }
}
