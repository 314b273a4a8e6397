/*
 * Collects a bank card to bind. The user opens a bank picker, which returns a bank code, a name
 * and a list position. The user then types a branch name and a card number, and submit checks the
 * input and posts it as a request whose reply goes to BuySmsCallback. The picked bank code, the
 * bank name field, the icon view and the current instance are held in static fields:
 * onActivityResult fills them and the submit branch of onClick reads them back. A bank must be
 * picked before submit, or bankCode is still null when it is sent.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

public class CunliAddBankCardAcitvity extends BaseActivity implements View.OnClickListener
{
  private static EditText bankNameEdit;
  private EditText branchNameEdit;
  private EditText cardNumberEdit;
  private String idCard;
  public static int[] bankIcons;
  /**
   * Stays null until onActivityResult handles a pick. Because it is static, it keeps the last pick
   * across instances.
   */
  private static String bankCode = null;
  private String realName;
  private static ImageView bankIcon;
  private Button submitButton;
  private static Activity currentActivity;
  private View headerView;
  private String cachedBank = null;

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    currentActivity = this;
    // getExtras() must be non-null, so the starting intent has to carry extras; realName and
    // idcard are read from them.
    Bundle localBundle = getIntent().getExtras();
    this.realName = localBundle.getString("realName");
    this.idCard = localBundle.getString("idcard");
    setTitle("添加银行卡");
    setContentLayout(R.layout.activity_cunli_addbankcard);
    initViews();
  }

  /**
   * Maps its arguments onto request keys in call order: recive, city, bankId, bankCode, bankName.
   * The caller passes the branch name, a fixed city value, the card number, the picked bank code
   * and the bank name.
   */
  private void addBankCard(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    showloading();
    HashMap<String, String> localHashMap = new NullRemovingMap();
    localHashMap.put("laneUrl", "https://app.example/invest/mobile_se/addBankCard.action");
    localHashMap.put("uid", AppSettings.currentAccount);
    localHashMap.put("recive", paramString1);
    localHashMap.put("city", paramString2);
    localHashMap.put("bankId", paramString3);
    localHashMap.put("bankCode", paramString4);
    localHashMap.put("bankName", paramString5);
    RequestHandler.create(this).fetch(localHashMap, false, new BuySmsCallback(this));
  }

  public static void clearLoginAndFinish()
  {
    // Does nothing when no instance exists yet or it is already finishing; otherwise it clears the
    // LOGIN flag before closing the latest instance.
    if ((currentActivity == null) || (currentActivity.isFinishing()))
      return;
    SettingsStore.getInstance(currentActivity).setBoolean("LOGIN", false);
    currentActivity.finish();
  }

  private void initViews()
  {
    this.headerView = findViewById(R.id.header);
    bankNameEdit = (EditText)findViewById(R.id.cunli_addbankcard_bankname_tv);
    this.branchNameEdit = ((EditText)findViewById(R.id.cunli_addbankcard_branchname_tv));
    this.cardNumberEdit = ((EditText)findViewById(R.id.cunli_addbankcard_cardnumber_tv));
    bankIcon = (ImageView)findViewById(R.id.cunli_addbankcard_bankicon);
    this.submitButton = ((Button)findViewById(R.id.submit_button));
    bankNameEdit.setOnClickListener(this);
    this.submitButton.setOnClickListener(this);
  }

  // Bank logo drawable ids, indexed by the position chosen in the bank list
  static
  {
    // Holds 22 ids, so a returned position outside 0 to 21 throws ArrayIndexOutOfBoundsException
    // in onActivityResult.
    int[] arrayOfInt = new int[22];
    arrayOfInt[0] = R.drawable.bank_icon_1;
    arrayOfInt[1] = R.drawable.bank_icon_2;
    arrayOfInt[2] = R.drawable.bank_icon_3;
    arrayOfInt[3] = R.drawable.bank_icon_4;
    arrayOfInt[4] = R.drawable.bank_icon_5;
    arrayOfInt[5] = R.drawable.bank_icon_6;
    arrayOfInt[6] = R.drawable.bank_icon_7;
    arrayOfInt[7] = R.drawable.bank_icon_8;
    arrayOfInt[8] = R.drawable.bank_icon_9;
    arrayOfInt[9] = R.drawable.bank_icon_10;
    arrayOfInt[10] = R.drawable.bank_icon_11;
    arrayOfInt[11] = R.drawable.bank_icon_12;
    arrayOfInt[12] = R.drawable.bank_icon_13;
    arrayOfInt[13] = R.drawable.bank_icon_14;
    arrayOfInt[14] = R.drawable.bank_icon_15;
    arrayOfInt[15] = R.drawable.bank_icon_16;
    arrayOfInt[16] = R.drawable.bank_icon_17;
    arrayOfInt[17] = R.drawable.bank_icon_18;
    arrayOfInt[18] = R.drawable.bank_icon_19;
    arrayOfInt[19] = R.drawable.bank_icon_20;
    arrayOfInt[20] = R.drawable.bank_icon_21;
    arrayOfInt[21] = R.drawable.bank_icon_22;
    bankIcons = arrayOfInt;
  }

  public void hideKeyboard()
  {
    // peekDecorView returns null if the window has no decor yet, in which case there is no window
    // token to hide the keyboard from.
    View localView = getWindow().peekDecorView();
    if (localView == null)
      return;
    InputMethodManager localInputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
  }

  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only result code 500 is handled and the request code is not checked; any other result, such
    // as a cancelled picker, leaves the fields as they were.
    if (paramInt2 == 500)
    {
      String str1 = paramIntent.getExtras().getString("codes");
      String str2 = paramIntent.getExtras().getString("bankName");
      int i = paramIntent.getExtras().getInt("position");
      bankCode = str1;
      bankNameEdit.setText(str2);
      bankIcon.setVisibility(View.VISIBLE);
      // position indexes bankIcons, so the picker's list order must match the drawable order in
      // the static block.
      bankIcon.setImageResource(bankIcons[i]);
    }
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.cunli_addbankcard_bankname_tv:
      // Closes the keyboard first so it does not stay over the picker screen.
      hideKeyboard();
      startActivityForResult(new Intent(this, CunliBankListActivity.class), 1000);
      return;
    case R.id.submit_button:
      String str1 = this.bankNameEdit.getText().toString();
      String str2 = this.branchNameEdit.getText().toString();
      String str3 = this.cardNumberEdit.getText().toString();
      // The pattern accepts one or more characters from the CJK ideograph range and nothing else,
      // so an empty branch name, digits or Latin letters all fail here first; "朝阳支行" passes while
      // "Branch 1" fails.
      if (!Pattern.compile("^[一-龥]+$").matcher(str2).find())
      {
        AppLog.showShortToast(this, "开户行名称请输入汉字");
        return;
      }

      // The placeholder text counts as no bank chosen, as does an empty field.
      if(str1.equals("请选择银行") || StringUtils.isEmpty(str1))
      {
    	  AppLog.showShortToast(this, "请选择开户银行");
    	  return;
      }
      
      if(StringUtils.isEmpty(str2))
      {
    	  AppLog.showShortToast(this, "请输入开户行所在地");
    	  return;
      }
      
      // Both bounds are inclusive: a 19-digit number passes, while 15 or 23 characters are
      // rejected.
      if (str3.length() < 16 || str3.length() > 22)
      {
        AppLog.showShortToast(this, "请输入正确的银行卡号");
        return;
      }
      // bankCode comes from the static field set in onActivityResult, and "0301" is always sent as
      // the city.
      addBankCard(str2,"0301", str3, bankCode, str1);
    }
  }

  protected void onResume()
  {
    super.onResume();
  }
}
