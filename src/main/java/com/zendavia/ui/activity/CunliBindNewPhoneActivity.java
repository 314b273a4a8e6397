/*
 * Second step of changing the bound phone: the user enters a new number, asks for a code sent to
 * it, types that code and submits. Submit compares the typed code with expectedCode, a
 * package-visible field that this class never assigns, so another class must fill it before a
 * match can succeed. On a match, updateMobile sends the old number and the old-phone code from the
 * intent, together with the new number and the new code. Each of the two countdown labels has its
 * own counter, task and helper methods.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

public class CunliBindNewPhoneActivity extends BaseActivity
  implements View.OnClickListener
{
  private String oldMobileNo;
  /**
   * Code confirmed on the previous screen for the old number, read from the verifyCode_1 extra.
   */
  private String verifyCode;
  static Activity activity = null;
  private String inputCode;
  /**
   * Package-visible so that code outside this class can set it; while it is null, every submit
   * shows the wrong-code toast.
   */
  String expectedCode;
  private EditText newPhoneEdit;
  private EditText codeEdit;
  String newMobileNo;
  private Button submitButton;
  TextView resendCodeView;
  TextView sendCodeView;
  private boolean codeSent = false;
  /**
   * Seconds shown on the label: the start methods print the current value and the reset methods
   * restore it to 60.
   */
  int sendCountdown = 60;
  int resendCountdown = 60;
  private Handler handler = new Handler();
  private Handler resendHandler = new Handler();
  Runnable sendCountdownTask = new BindNewPhoneCountdown(this);
  Runnable resendCountdownTask = new BindNewPhoneResendCountdown(this);

  /**
   * Requests a code for the new number with type 7 and the current account uid; the reply goes to
   * BindNewPhoneCodeResponse.
   */
  private void requestNewPhoneCode(String paramString)
  {
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "http://app.example/invest/mobile/sendverifycode.action");
    localHashMap.put("uid", AppSettings.currentAccount);
    localHashMap.put("newMobileNo", paramString);
    localHashMap.put("type", String.valueOf(7));
    RequestHandler.create(this).fetch(localHashMap, false, new BindNewPhoneCodeResponse(this));
  }

  /**
   * paramString1 is the new-phone code and paramString2 the old-phone code. Both numbers come from
   * fields, so newMobileNo must already hold the submitted number. With codes 1111 and 2222,
   * verifyCode is 2222, then the separator resource, then 1111.
   */
  private void updateMobile(String paramString1, String paramString2)
  {
    showloading();
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "http://app.example/invest/mobile/updateMobileNew.action");
    localHashMap.put("uid", AppSettings.currentAccount);
    localHashMap.put("mobileNo", this.oldMobileNo);
    localHashMap.put("newMobileNo", this.newMobileNo);
    // Old-phone code, separator string resource, then new-phone code
    localHashMap.put("verifyCode", paramString2 + getString(R.string.mobile_suffix) + paramString1);
    RequestHandler.create(this).fetch(localHashMap, false, new BindNewPhoneCheckResponse(this));
  }

  /**
   * Uses the same endpoint as requestNewPhoneCode but with type 0 and no uid; the reply goes to
   * BindNewPhoneSubmitResponse.
   */
  private void requestVerifyCode(String paramString)
  {
    showloading();
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "http://app.example/invest/mobile/sendverifycode.action");
    localHashMap.put("mobileNo", paramString);
    localHashMap.put("type", String.valueOf(0));
    RequestHandler.create(activity).fetch(localHashMap, false, new BindNewPhoneSubmitResponse(this));
  }

  public static void clearLoginAndFinish()
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
    activity.finish();
  }

  public void postDelayedSend(Runnable paramRunnable, long paramLong)
  {
    this.handler.postDelayed(paramRunnable, paramLong);
  }

  /**
   * Besides restoring the label, it hides the label and shows the resend label instead, so after
   * the first countdown only the resend label is visible.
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

  public void postDelayedResend(Runnable paramRunnable, long paramLong)
  {
    this.resendHandler.postDelayed(paramRunnable, paramLong);
  }

  /**
   * Disables the label so it cannot be tapped during the countdown, shows text such as "60秒", and
   * schedules sendCountdownTask one second later; the task's own code decides whether the
   * countdown repeats.
   */
  public void startSendCountdown()
  {
    this.sendCodeView.setEnabled(false);
    this.sendCodeView.setTextColor(getResources().getColor(R.color.black));
    this.sendCodeView.setText(this.sendCountdown + "秒");
    postDelayedSend(this.sendCountdownTask, 1000L);
  }

  public void resetResendCountdown()
  {
    this.resendCodeView.setTextColor(getResources().getColor(R.color.login_color));
    this.resendCodeView.setText("重新获取");
    this.resendCountdown = 60;
    this.resendCodeView.setEnabled(true);
  }

  public void startResendCountdown()
  {
    this.resendCodeView.setEnabled(false);
    this.resendCodeView.setTextColor(getResources().getColor(R.color.black));
    this.resendCodeView.setText(this.resendCountdown + "秒");
    postDelayedSend(this.resendCountdownTask, 1000L);
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.activity_bind_new_phone_sendcode_tv:
      // Each branch rereads the phone field, so the number validated and sent is whatever the
      // field holds at that tap.
      this.newMobileNo = this.newPhoneEdit.getText().toString();
      if (CommonUtils.isBlank(this.newMobileNo))
      {
        AppLog.showShortToast(this, "手机号不能为空");
        return;
      }

      if (!(CommonUtils.isPhoneNumber(this.newMobileNo)))
      {
        AppLog.showShortToast(this, "请输入正确的手机号");
        return;
      }
      requestNewPhoneCode(this.newMobileNo);
      return;
    case R.id.activity_change_bind_phone_resendcode_tv:
      this.newMobileNo = this.newPhoneEdit.getText().toString();
      if (CommonUtils.isBlank(this.newMobileNo))
      {
        AppLog.showShortToast(this, "手机号不能为空");
        return;
      }

      if (!(CommonUtils.isPhoneNumber(this.newMobileNo)))
      {
        AppLog.showShortToast(this, "请输入正确的手机号");
        return;
      }
      requestVerifyCode(this.newMobileNo);
      return;
    case R.id.bind_phone_submit_button:
      this.inputCode = this.codeEdit.getText().toString();
      this.newMobileNo = this.newPhoneEdit.getText().toString();
      if (CommonUtils.isBlank(this.newMobileNo))
      {
        AppLog.showShortToast(this, "手机号不能为空");
        return;
      }

      if (CommonUtils.isBlank(this.inputCode))
      {
        AppLog.showShortToast(this, "验证码不能为空");
        return;
      }
      if (!(CommonUtils.isPhoneNumber(this.newMobileNo)))
      {
        AppLog.showShortToast(this, "请输入正确的手机号");
        return;
      }

      // Uses exact string equality, so surrounding spaces make the match fail; expectedCode is
      // also the value sent as the new-phone code.
      if ((this.expectedCode != null) && this.expectedCode.equals(this.codeEdit.getText().toString()))
        updateMobile(this.expectedCode, this.verifyCode);
      else
        AppLog.showShortToast(this, "验证码输入错误");
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    activity = this;
    setTitle("绑定新手机");
    setContentLayout(R.layout.activity_bind_new_phone);
    // CunliChangeBindPhoneActivity puts both extras before it starts this screen; without them,
    // verifyCode and oldMobileNo stay null.
    this.verifyCode = getIntent().getStringExtra("verifyCode_1");
    this.oldMobileNo = getIntent().getStringExtra("mobileNo");
    this.newPhoneEdit = ((EditText)findViewById(R.id.activity_bind_new_phone_et));
    this.sendCodeView = ((TextView)findViewById(R.id.activity_bind_new_phone_sendcode_tv));
    this.resendCodeView = ((TextView)findViewById(R.id.activity_change_bind_phone_resendcode_tv));
    this.codeEdit = ((EditText)findViewById(R.id.activity_change_bind_phone_code_et));
    this.submitButton = ((Button)findViewById(R.id.bind_phone_submit_button));
    this.sendCodeView.setOnClickListener(this);
    this.resendCodeView.setOnClickListener(this);
    this.submitButton.setOnClickListener(this);
  }

  protected void onDestroy()
  {
    // Stops pending send-countdown ticks posted on handler so they do not run after the screen is
    // destroyed.
    this.handler.removeCallbacks(this.sendCountdownTask);
    super.onDestroy();
  }

}
