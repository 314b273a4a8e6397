/*
 * Runs each progress step on the handler's thread. It sets the owner's bar to arg1 and posts the
 * owner's task again, stopping once arg1 exceeds maxProgress.
 */
package com.zendavia.ui.view;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

		final ProjectItemView owner;
		ProgressHandler(ProjectItemView owner){
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 > owner.maxProgress) {
				owner.progressHandler.removeCallbacks(owner.progressTask);
			}else{
				owner.progressBar.setProgress(msg.arg1);
				owner.progressHandler.post(owner.progressTask);
			}

		}
	};
