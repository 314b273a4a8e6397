/*
 * One step of the progress animation: increments the owner's progress and sends it as arg1 to the
 * handler, which reposts this task until the value passes maxProgress.
 */
package com.zendavia.ui.view;

import android.os.Message;

class ProgressTask implements Runnable {

		final ProjectItemView owner;

		ProgressTask(ProjectItemView owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			Message m = owner.progressHandler.obtainMessage();
			if (owner.progress > owner.maxProgress) {
				owner.progressHandler.removeCallbacks(owner.progressTask);
			}else{
				owner.progress++;
				m.arg1 = owner.progress;
				owner.progressHandler.sendMessage(m);
			}

		}
	}
