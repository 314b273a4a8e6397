/*
 * Takes an email address, checks it, and sends it with the transId from the starting intent in a
 * request handled by BindEmailCallback, which also receives the address. On creation it also fires
 * an asset-statistics request whose reply goes to BindEmailTitleResponse. A static activity field
 * holds the latest instance for the network calls and for clearLoginAndFinish.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

public class CunliBindEmailActivity extends BaseActivity implements View.OnClickListener
{
  static Activity activity = null;
  private EditText emailEdit;
  /**
   * Taken from the "transId" extra as it is, and null if the intent lacks that extra.
   */
  private String transId;
  Button confirmButton;

  public static void clearLoginAndFinish()
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
    activity.finish();
  }

  private void sendEmailCode(String paramString1, String paramString2)
  {
    showloading();
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "http://app.example/invest/mobile/sendEmail.action");
    localHashMap.put("uid", AppSettings.currentAccount);
    localHashMap.put("transId", paramString2);
    localHashMap.put("bindEmail", paramString1);
    RequestHandler.create(activity).fetch(localHashMap, false, new BindEmailCallback(this, paramString1));
    stoploading();
  }

  private void initViews()
  {
    this.emailEdit = ((EditText)findViewById(R.id.bind_email_edit));
    this.confirmButton = ((Button)findViewById(R.id.submit_button));
    this.confirmButton.setOnClickListener(this);
  }

  private void loadAssetStatistics()
  {
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "http://app.example/invest/mobile/getAssetStatistics.action");
    localHashMap.put("uid", AppSettings.currentAccount);
    RequestHandler.create(activity).fetch(localHashMap, false, new BindEmailTitleResponse(this));
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.submit_button:
      // Spaces around the address are dropped before both checks and before sending.
      CommonUtils.hideKeyboard(this.emailEdit, activity);
      String str1 = this.emailEdit.getText().toString().trim();
      // Blank input is rejected before the format check, so the user sees the more specific
      // message.
      if (CommonUtils.isBlank(str1))
      {
        AppLog.showShortToast(activity, "邮箱不能为空");
        return;
      }

      if (!(CommonUtils.isEmail(str1)))
      {
        AppLog.showShortToast(activity, "请输入正确格式的邮箱");
        return;
      }
      // Disabled before sending so that repeated taps cannot send twice; nothing in this class
      // makes it clickable again.
      this.confirmButton.setClickable(false);
      sendEmailCode(str1, this.transId);
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    activity = this;
    // Runs before setContentLayout; it needs only the static activity, which is assigned just
    // above.
    loadAssetStatistics();
    setContentLayout(R.layout.activity_bind_email_getemail);
    this.transId = getIntent().getStringExtra("transId");
    initViews();
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }
}
