/*
 * Shows the bound phone number masked. When its row is tapped, it opens
 * CunliChangeBindPhoneActivity with the number and type "4", then closes itself through
 * finishActivity. Unlike the static helpers on the other screens, finishActivity only finishes the
 * screen and leaves the LOGIN flag alone.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;

public class CunliBindPhoneActivity extends BaseActivity
  implements View.OnClickListener
{
  private String mobileNo;
  private RelativeLayout changePhoneLayout;
  private TextView maskedPhoneView;
  private String maskedPhone;
  private static Activity activity = null;

  /**
   * Acts on the latest instance stored in onCreate, and does nothing if none exists or it is
   * already finishing.
   */
  public static void finishActivity()
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    activity.finish();
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.activity_bind_phone_change_layout:
      Intent localIntent = new Intent(this, CunliChangeBindPhoneActivity.class);
      localIntent.putExtra("mobileNo", this.mobileNo);
      localIntent.putExtra("type", "4");
      startActivity(localIntent);
      finishActivity();
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setTitle("绑定手机");
    setContentLayout(R.layout.activity_bind_phone);
    activity = this;
    this.mobileNo = getIntent().getStringExtra("mobileNo");
    // Keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901"; a number
    // shorter than 4 characters makes substring throw.
    if (this.mobileNo != null)
      this.maskedPhone = (this.mobileNo.substring(0, 3) + "****" + this.mobileNo.substring(this.mobileNo.length() - 4, this.mobileNo.length()));
    this.changePhoneLayout = ((RelativeLayout)findViewById(R.id.activity_bind_phone_change_layout));
    this.maskedPhoneView = ((TextView)findViewById(R.id.activity_bind_phone_masked_phone));
    this.maskedPhoneView.setText(this.maskedPhone);
    this.changePhoneLayout.setOnClickListener(this);
  }

  protected void onResume()
  {
    super.onResume();
  }
}
