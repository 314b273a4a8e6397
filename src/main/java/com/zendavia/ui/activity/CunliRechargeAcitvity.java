/*
 * Recharge screen. It shows the stored user's balance, formatted and followed by 元, and the
 * recharge button's RechargeClickListener leads to createRechargeOrder. That method posts a
 * whole-number amount to createOrderPage.action, and RechargeCallback handles the reply.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.CommonUtils;

import java.util.HashMap;

public class CunliRechargeAcitvity extends BaseActivity
{
  private static Activity instance;
  EditText amountInput;
  private TextView balanceText;

  private void initViews()
  {
    this.balanceText = ((TextView)findViewById(R.id.recharge_balance_text));
    // Uses the static instance as the database context, which onCreate sets before initViews. With
    // no stored user, the balance text keeps its layout default.
    User user = DbManager.open(instance).getCurrentUser();
    if (user != null)
    {
      String balance = user.getBalance();
      this.balanceText.setText(CommonUtils.formatMoney(balance) + "元");
    }
    this.amountInput = ((EditText)findViewById(R.id.recharge_amount_input));
    findViewById(R.id.recharge_button).setOnClickListener(new RechargeClickListener(this));
  }

  final void createRechargeOrder(int amount)
  {
    showloading();
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile_se/createOrderPage.action");
    map.put("uid", AppSettings.currentAccount);
    // The whole amount is sent as a decimal string, so 500 becomes "500".
    map.put("amount", String.valueOf(amount));
    RequestHandler.create(this).fetch(map, false, new RechargeCallback(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    instance = this;
    setTitle("充值");
    setContentLayout(R.layout.cunli_recharge_activity);
    initViews();
  }
}
