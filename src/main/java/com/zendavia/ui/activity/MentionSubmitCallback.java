/*
 * Handles the server's reply to a withdrawal submission. Success shows a pending-review toast and
 * logs out through MentionNowAcitvity.logoutAndFinish. Other replies show the server's tip.
 */
package com.zendavia.ui.activity;

import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.BuySms;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

class MentionSubmitCallback implements ResponseCallback {

    final MentionNowAcitvity activity;

    MentionSubmitCallback(MentionNowAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String response, boolean isSuccessful) {
        BuySms sms = JsonUtils.fromJson2(response, BuySms.class);
        if (sms != null && sms.getResult() == 0) {
            AppLog.showShortToast(this.activity, "您已提交成功，请等待审核");
            MentionNowAcitvity.logoutAndFinish();
        }else if(sms != null && sms.getTip().contains("密码") && this.activity.selectedBankIndex  > 4){
            activity.selectedBankIndex = activity.selectedBankIndex +1;
            AppLog.showLongToast(this.activity, "您的密码已累计输入"+activity.selectedBankIndex+"次,您若忘记密码请到示例官网去修改支付密码");
        } else if (sms != null) {
            AppLog.showShortToast(this.activity, sms.getTip());
        }
    }

}
