/*
 * First step of changing the bound phone. It shows the current number masked, lets the user
 * request a code for it and checks the typed code against expectedCode. On a match it starts
 * CunliBindNewPhoneActivity with the number and with the typed code as verifyCode_1. It then
 * closes itself through clearLoginAndFinish, which also sets the LOGIN flag to false. Send and
 * resend each start their countdown before the request goes out, and each has its own counter,
 * Runnable and helper methods.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

public class CunliChangeBindPhoneActivity extends BaseActivity
  implements View.OnClickListener
{
  private String mobileNo;
  private String inputCode;
  /**
   * Never assigned in this class and package-visible, so another class can fill it; while it is
   * null, every submit fails.
   */
  String expectedCode;
  private EditText codeEdit;
  private Button submitButton;
  TextView resendCodeView;
  TextView sendCodeView;
  private TextView maskedPhoneView;
  private boolean codeSent = false;
  int sendCountdown = 60;
  int resendCountdown = 60;
  private Handler handler = new Handler();
  private Handler resendHandler = new Handler();
  Runnable sendCountdownTask = new ChangeBindPhoneCountdown(this);
  Runnable resendCountdownTask = new ChangeBindPhoneResendCountdown(this);
  static Activity activity = null;

  public static void clearLoginAndFinish()
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
    activity.finish();
  }

  /**
   * Asks for a code for the current number with type "4"; the reply goes to
   * ChangeBindPhoneCodeResponse.
   */
  private void requestChangeCode()
  {
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "http://app.example/invest/mobile/sendverifycode.action");
    localHashMap.put("mobileNo", this.mobileNo);
    localHashMap.put("type", "4");
    RequestHandler.create(this).fetch(localHashMap, false, new ChangeBindPhoneCodeResponse(this));
  }

  /**
   * Uses the same endpoint with type 0; the reply goes to ChangeBindPhoneCodeErrorResponse.
   */
  private void requestVerifyCode()
  {
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "http://app.example/invest/mobile/sendverifycode.action");
    localHashMap.put("mobileNo", this.mobileNo);
    localHashMap.put("type", String.valueOf(0));
    RequestHandler.create(activity).fetch(localHashMap, false, new ChangeBindPhoneCodeErrorResponse(this));
  }

  public void postDelayedSend(Runnable paramRunnable, long paramLong)
  {
    this.handler.postDelayed(paramRunnable, paramLong);
  }

  /**
   * Disables the label, shows the remaining seconds in black (for example "60秒"), and posts
   * sendCountdownTask after 1000 ms.
   */
  public void startSendCountdown()
  {
    this.sendCodeView.setEnabled(false);
    this.sendCodeView.setTextColor(getResources().getColor(R.color.black));
    this.sendCodeView.setText(this.sendCountdown + "秒");
    postDelayedSend(this.sendCountdownTask, 1000L);
  }

  public void postDelayedResend(Runnable paramRunnable, long paramLong)
  {
    this.resendHandler.postDelayed(paramRunnable, paramLong);
  }

  /**
   * Restores the color, the text and the 60-second counter, then hides the send label and shows
   * the resend label in its place.
   */
  public void resetSendCountdown()
  {
    this.sendCodeView.setTextColor(getResources().getColor(R.color.login_color));
    this.sendCodeView.setText("重新获取");
    this.sendCountdown = 60;
    this.sendCodeView.setEnabled(true);
    this.sendCodeView.setVisibility(View.GONE);
    this.resendCodeView.setVisibility(View.VISIBLE);
  }

  public void startResendCountdown()
  {
    this.resendCodeView.setEnabled(false);
    this.resendCodeView.setTextColor(getResources().getColor(R.color.black));
    this.resendCodeView.setText(this.resendCountdown + "秒");
    postDelayedSend(this.resendCountdownTask, 1000L);
  }

  public void resetResendCountdown()
  {
    this.resendCodeView.setTextColor(getResources().getColor(R.color.login_color));
    this.resendCodeView.setText("重新获取");
    this.resendCountdown = 60;
    this.resendCodeView.setEnabled(true);
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.activity_change_bind_phone_resendcode_tv:
      // The countdown starts before the request is made, so the label is disabled whatever the
      // request's outcome.
      startResendCountdown();
      requestVerifyCode();
      return;
    case R.id.activity_change_bind_phone_sendcode_tv:
      startSendCountdown();
      requestChangeCode();
      return;
    case R.id.bind_phone_submit_button:
      this.inputCode = this.codeEdit.getText().toString();
      if (CommonUtils.isBlank(this.inputCode))
      {
        AppLog.showShortToast(this, "验证码不能为空");
        return;
      }
      // Compares the current field text again rather than inputCode; both are read on the same
      // tap, so they hold the same value.
      if ((this.expectedCode != null) && (this.expectedCode.equals(this.codeEdit.getText().toString())))
      {
        Intent localIntent = new Intent(this, CunliBindNewPhoneActivity.class);
        localIntent.putExtra("mobileNo", this.mobileNo);
        // The typed code is passed on, and the next screen sends it as the old-phone part of its
        // verifyCode.
        localIntent.putExtra("verifyCode_1", this.inputCode);
        startActivity(localIntent);
        clearLoginAndFinish();
      }
      else
      {

        AppLog.showShortToast(this, "验证码输入错误");
      }
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    activity = this;
    setTitle("修改绑定手机");
    setContentLayout(R.layout.activity_change_bind_phone);
    this.mobileNo = getIntent().getStringExtra("mobileNo");
    this.submitButton = ((Button)findViewById(R.id.bind_phone_submit_button));
    this.maskedPhoneView = ((TextView)findViewById(R.id.activity_change_bind_phone_masked_phone));
    this.sendCodeView = ((TextView)findViewById(R.id.activity_change_bind_phone_sendcode_tv));
    this.codeEdit = ((EditText)findViewById(R.id.activity_change_bind_phone_code_et));
    this.resendCodeView = ((TextView)findViewById(R.id.activity_change_bind_phone_resendcode_tv));
    if (this.mobileNo != null)
    {
      // Shows the first 3 and last 4 characters with four asterisks between, so "12345678901"
      // becomes "123****8901"; a number shorter than 4 characters makes substring throw.
      String str = this.mobileNo.substring(0, 3) + "****" + this.mobileNo.substring(this.mobileNo.length() - 4, this.mobileNo.length());
      this.maskedPhoneView.setText(str);
    }
    this.submitButton.setOnClickListener(this);
    this.sendCodeView.setOnClickListener(this);
    this.resendCodeView.setOnClickListener(this);
  }

  protected void onDestroy()
  {
    // Removes sendCountdownTask from handler and resendCountdownTask from resendHandler before the
    // views go away.
    this.handler.removeCallbacks(this.sendCountdownTask);
    this.resendHandler.removeCallbacks(this.resendCountdownTask);
    super.onDestroy();
  }
}
