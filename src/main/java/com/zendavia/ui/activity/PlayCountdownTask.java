/*
 * Runs the 20-second resend countdown for the purchase screen's SMS button. Because it sleeps
 * between steps it has to run off the main thread. Each UI change is handed to runOnUiThread as a
 * ShowCountdownRunnable or an EnableResendRunnable.
 */
package com.zendavia.ui.activity;

class PlayCountdownTask implements Runnable{	// 再次获取短信的倒计时线程

        final CunliPlayActivity activity;

        PlayCountdownTask(CunliPlayActivity activity){
                this.activity = activity;
        }

        @Override
        public void run() {
                // The loop makes 21 passes: seconds 20 down to 1 show the count, and 0 re-enables
                // the button, after which the loop still sleeps once more.
                for(int i=20;i>=0;i--){

                        if(i==0){
                                //倒计时结束，按钮可用，按钮文字显示重新获取
                                activity.runOnUiThread(new EnableResendRunnable(this));
                        }else{
                                //倒计时
                                activity.runOnUiThread(new ShowCountdownRunnable(this, i));
                        }

                        try {
                                Thread.sleep(998);
                        } catch (InterruptedException e) {
                                // An interrupt is only logged, and the countdown carries on.
                                e.printStackTrace();
                        }
                }
        }
}
