/*
 * Real-name verification. RealNameSubmitClickListener on the approve button leads to
 * submitRealName, which posts the name and ID card number to confirmName.action behind the loading
 * indicator. RealNameCallback gets the reply together with both values. The static instance lets
 * finishInstance clear the stored LOGIN flag and close the screen.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.SettingsStore;

import java.util.HashMap;

public class CunliRealNameApproveActivity extends BaseActivity
{
  static Activity instance;
  EditText idCardInput;
  private String mobileNo;
  EditText nameInput;
  String idCardValue;
  String realNameValue;

  public static void finishInstance()
  {
    // Returns if no screen was ever created or it is already closing.
    if ((instance == null) || (instance.isFinishing()))
      return;
    SettingsStore.getInstance(instance).setBoolean("LOGIN", false);
    instance.finish();
  }

  private void initViews()
  {
    this.nameInput = ((EditText)findViewById(R.id.real_name_input));
    this.idCardInput = ((EditText)findViewById(R.id.real_name_id_card_input));
    findViewById(R.id.real_name_approve_button).setOnClickListener(new RealNameSubmitClickListener(this));
  }

  final void submitRealName(String realName, String idCard)
  {
    showloading();
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile_se/confirmName.action");
    map.put("uid", AppSettings.currentAccount);
    // The server receives the name under the key raleName.
    map.put("raleName", realName);
    map.put("idCard", idCard);
    RequestHandler.create(this).fetch(map, false, new RealNameCallback(this, realName, idCard));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    instance = this;
    this.mobileNo = getIntent().getStringExtra("mobileNo");
    setTitle("实名认证");
    setContentLayout(R.layout.cunli_real_name_activity);
    initViews();
  }
}
