/*
 * Delayed job from onResume that plays the reward animation, then sets the stored "refund" flag to
 * "0".
 */
package com.zendavia;

import com.zendavia.utils.SettingsStore;

  class RewardAnimationTask implements Runnable {
	  final MainActivity activity;
	  RewardAnimationTask(MainActivity activity) {
		this.activity = activity;
	}
	  @Override
		public void run() {
		  activity.playRewardAnimation();
	
		SettingsStore.getInstance(MainActivity.activityContext).setString("refund", "0");
		}
	}
