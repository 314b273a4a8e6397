/*
 * After a one-second pause on its own thread, calls the static clearLoginAndFinish of the
 * pay-password screen and of the password screen, the latter twice.
 */
package com.zendavia.ui.activity;

class PasswordChangedRedirectThread extends Thread {

    final ForgetPasswordResponse responseHandler;

    PasswordChangedRedirectThread(ForgetPasswordResponse responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            CunliFrogetPayPassActivity.clearLoginAndFinish();
            CunliForgetPasswordActivity.clearLoginAndFinish();
            CunliForgetPasswordActivity.clearLoginAndFinish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
