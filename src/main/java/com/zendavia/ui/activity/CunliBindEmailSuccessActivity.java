/*
 * Final screen after an email is bound. It shows the address passed in the BINDEMAIL extra and
 * offers one button, which opens MainActivity with IndexId "0" and then closes this screen through
 * clearLoginAndFinish, which also sets the LOGIN flag to false. The back key is swallowed, so that
 * button is the way out.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.SettingsStore;

public class CunliBindEmailSuccessActivity extends BaseActivity
  implements View.OnClickListener
{
  private String bindEmail;
  private Button goHomeButton;
  private static Activity activity = null;
  private TextView hintText;

  public static void clearLoginAndFinish()
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
    activity.finish();
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.detail_assets_fund_btn:
      Intent localIntent = new Intent(activity, MainActivity.class);
      localIntent.putExtra("IndexId", "0");
      startActivity(localIntent);
      clearLoginAndFinish();
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    activity = this;
    setContentLayout(R.layout.activity_bind_email_success);
    setTitle("验证邮箱");
    hidebtn_left();
    this.hintText = ((TextView)findViewById(R.id.agreement_check_hint));
    this.goHomeButton = ((Button)findViewById(R.id.detail_assets_fund_btn));
    this.goHomeButton.setOnClickListener(this);
    this.bindEmail = getIntent().getStringExtra("BINDEMAIL");
    // A missing extra, or an address of two characters or fewer, leaves the layout's default hint
    // text in place.
    if ((this.bindEmail == null) || (this.bindEmail.length() <= 2))
      return;
    this.hintText.setText("已发送验证邮件至：" + this.bindEmail);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, so back does nothing on
    // this screen.
    if (paramInt == 4)
      return true;
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
