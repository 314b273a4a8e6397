/*
 * Purchase screen for one investment project. onCreate copies project details from the launching
 * intent, requests the packet detail and the buy-page data, then wires the amount, SMS code,
 * referee and agreement views. Each server call builds a map with the endpoint under laneUrl and
 * the current account uid, and RequestHandler sends it with a callback class that handles the
 * reply. Tapping buy checks the amount and the referee rules before submitBuy posts the order.
 * onBuySuccess then opens either an email binding dialog or a success dialog. Static helpers do
 * BigDecimal capping and interest arithmetic.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.BuyPage;
import com.zendavia.ui.dao.GetAssetsAtistics;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.CustomDialog;
import com.zendavia.ui.view.CustomDialogBuilder;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.DensityUtils;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class CunliPlayActivity extends BaseActivity
  implements View.OnClickListener
{
  static String packetId;
  /**
   * Holds the most recently created screen, set in onCreate. finishInstance and several requests
   * and dialogs use it as their context.
   */
  static Activity instance;
  static String projectType;
  static String landProjectType;
  static String productType;
  static String packetAmount;
  /**
   * Every static field is shared by all instances of this screen, so the intent values copied in
   * onCreate replace those of any earlier one.
   */
  static String packetRate = "0.01";
  static BigDecimal investAmount;
  static String projectName;
  static String projectStatus;
  static BigDecimal annualRate;
  static BigDecimal usableAmount;
  static String rate;
  static String dueTime;
  static double expectedIncome;
  static String defaultIncrement = "0.01";
  int inviteDefault;
  int inviteCount;
  String inviteMobile;
  String bindEmailValue;
  String maxAmountRaw;
  String remarkText;
  LinearLayout amountInfoLayout;
  String smsCode;
  String projectNo;
  String balance;
  String remainingAmount;
  String minAmount;
  String maxAmount;
  String refereeMobile;
  String refereeName;
  int buyState = 0;
  CheckBox refereeCheckBox;
  TextView amountLabelText;
  LinearLayout amountHintLayout;
  String redPacketId;
  String agreementName;
  double investTotal;
  double investLimit;
  double packetValue;
  LinearLayout amountLayout;
  EditText amountInput;
  TextView sendSmsButton;
  private EditText smsCodeInput;
  LinearLayout refereeLayout;
  private ImageView topImage;
  GetAssetsAtistics assetStatistics;
  BuyPage buyPage;
  CustomDialog bindEmailDialog;
  private TextView agreementText;
  CustomDialog messageDialog;
  TextView amountInfoText;
  int pageIndex = 1;
  /**
   * When 0, onClick skips every referee check and sends the order at once. Any other value sends
   * the buy through the checkbox path.
   */
  int haveReferee;
  Button buyButton;
  private TextView amountTipText;
  private TextView refereeLabel;
  private EditText refereeMobileInput;
  private Double packetMoney = Double.valueOf(0.0D);

  // Product of the first two values, capped by the smaller of the two limits, as a whole number
  public static double capProductByLower(BigDecimal amount, BigDecimal factor, BigDecimal firstLimit, BigDecimal secondLimit)
  {
    BigDecimal product = amount.multiply(factor);
    double result = 0.0D;
    // Example: amount 100 and factor 0.5 give 50. Limits 30 and 80 compare as -1, so minInt(50,
    // 30) returns 30. Equal limits use the first, which equals the second.
    switch (compare(firstLimit, secondLimit))
    {
    case -1:
      result = minInt(product, firstLimit);
      return result;
    case 0:
      result = minInt(product, firstLimit);
      return result;
    case 1:
      result = minInt(product, secondLimit);
      return result;
    }
    // Reached only if compare returns something other than -1, 0 or 1, and BigDecimal.compareTo
    // returns only those three.
    return result;
  }

  /**
   * The switch statements depend on BigDecimal.compareTo returning exactly -1, 0 or 1. Scale is
   * ignored, so 2.0 and 2.00 compare as 0.
   */
  public static int compare(BigDecimal first, BigDecimal second)
  {
    return first.compareTo(second);
  }

  /**
   * HintFocusListener reacts to focus changes. LoanTextWatcher gets the input together with the
   * tip, label and info views it works with as the text changes.
   */
  public static void bindAmountInput(EditText input, TextView tipText, TextView labelText, TextView infoText)
  {
    input.setOnFocusChangeListener(new HintFocusListener());
    input.addTextChangedListener(new LoanTextWatcher(input, tipText, labelText, infoText));
  }

  /**
   * Posts the order to buy.action with the project number, the referee flag, the referee mobile
   * and name, and the amount. BuyResultCallback receives the reply.
   */
  final void submitBuy(String projNo, int referee, String mobile, String userName, String payAmount, String code)
  {
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile_se/buy.action");
    map.put("uid", AppSettings.currentAccount);
    map.put("projNo", projNo);
    map.put("haveReferee", String.valueOf(referee));
    map.put("refereeMobile", mobile);
    map.put("refereeUserName", userName);
    map.put("payAmount", payAmount);
    RequestHandler.create(this).fetch(map, false, new BuyResultCallback(this));
  }

  /**
   * Returns the smaller of value and limit, cut to an integer by intValue and returned as a
   * double. Value 1234.56 with limit 2000 gives 1234.0. Value 2500 gives 2000.0.
   */
  public static double minInt(BigDecimal value, BigDecimal limit)
  {
    int order = value.compareTo(limit);
    if (order == 0)
      return limit.intValue();
    if (order == -1)
      return value.intValue();
    if (order == 1)
      return limit.intValue();
    return 0.0D;
  }

  // Product of the first two values, capped by the first limit; exact only when both limits are equal
  public static double capProductByFirst(BigDecimal amount, BigDecimal factor, BigDecimal firstLimit, BigDecimal secondLimit)
  {
    BigDecimal product = amount.multiply(factor);
    double result = 0.0D;
    // Unlike capProductByLower, both unequal cases cap by the first limit. Example: product 50
    // with limits 80 and 30 gives minInt(50, 80) = 50, not 30.
    switch (compare(firstLimit, secondLimit))
    {
    case -1:
      result = minInt(product, firstLimit);
      return result;
    case 0:
      // Only the equal-limits case keeps the fraction. Product 12.5 with limit 20 gives 12.5 here
      // and 12.0 in the other cases.
      result = minValue(product, firstLimit);
      return result;
    case 1:
      result = minInt(product, firstLimit);
      return result;
    }
    return result;
  }

  public static void finishInstance()
  {
    // Does nothing if no screen was ever created or it is already closing. Otherwise it clears the
    // stored LOGIN flag, then finishes.
    if ((instance == null) || (instance.isFinishing()))
      return;
    SettingsStore.getInstance(instance).setBoolean("LOGIN", false);
    instance.finish();
  }

  /**
   * Chooses the same way as minInt but keeps the fraction through doubleValue. Value 12.5 with
   * limit 20 gives 12.5.
   */
  public static double minValue(BigDecimal value, BigDecimal limit)
  {
    double result = 0.0D;
    int order = value.compareTo(limit);
    if (order == 0)
      result = limit.doubleValue();
    else if (order == -1)
      result = value.doubleValue();
    else if (order == 1)
      result = limit.doubleValue();
    return result;
  }

  // amount * rate / 1200: one month's interest for an annual rate given in percent
  public static BigDecimal monthlyInterest(BigDecimal amount, BigDecimal yearRate)
  {
    // The rate is divided first at scale 10 with rounding mode 4 (half up), then the product is
    // rounded half up to 2 places. Example: 12 / 1200 = 0.0100000000, and 10000 times that is
    // 100.00.
    return amount.multiply(yearRate.divide(new BigDecimal(1200), 10, 4)).setScale(2, 4);
  }

  /**
   * Shows the loading indicator and posts the named action for this project. PlayActivityCallback
   * gets the action name together with the reply. onCreate uses it for toBuyPage.action and the
   * SMS button for sendBuySms.action.
   */
  private void requestProjectAction(String action)
  {
    showloading();
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile_se/" + action);
    map.put("uid", AppSettings.currentAccount);
    map.put("projNo", this.projectNo);
    RequestHandler.create(this).fetch(map, false, new PlayActivityCallback(this, action));
  }

  private void showBindEmailDialog(String bindInfo)
  {
    CustomDialogBuilder builder = new CustomDialogBuilder(instance);
    // A dialog layout is set on the builder here, and the window content is replaced with a fresh
    // copy once the dialog is showing.
    builder.setView(getLayoutInflater().inflate(R.layout.cunli_bindemail_dialog, null));
    builder.setTitle("绑定邮箱");
    this.bindEmailDialog = builder.create();
    this.bindEmailDialog.show();
    Window window = this.bindEmailDialog.getWindow();
    // Centred, full width, content height.
    window.setGravity(Gravity.CENTER);
    window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    this.bindEmailDialog.getWindow().setContentView(getLayoutInflater().inflate(R.layout.cunli_bindemail_dialog, null));
    // The buttons are found on the window after setContentView, so these listeners attach to the
    // copy set there. The confirm listener also gets bindInfo.
    window.findViewById(R.id.bind_email_cancel).setOnClickListener(new BindEmailCancelListener(this));
    window.findViewById(R.id.bind_email_confirm).setOnClickListener(new BindEmailConfirmListener(this, bindInfo));
  }

  /**
   * Sends the same request as requestProjectAction, but the reply goes to PageResponseCallback,
   * which is not given the action name. onResume uses it to reload the buy page.
   */
  private void refreshProjectAction(String action)
  {
    showloading();
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile_se/" + action);
    map.put("uid", AppSettings.currentAccount);
    map.put("projNo", this.projectNo);
    RequestHandler.create(this).fetch(map, false, new PageResponseCallback(this));
  }

  private void loadPacketDetail()
  {
    // Asks for the packet detail by account only, with no project number. The request context is
    // the static instance, so onCreate sets instance before calling this.
    showloading();
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile_se/getPacketDetail.action");
    map.put("uid", AppSettings.currentAccount);
    RequestHandler.create(instance).fetch(map, false, new PlayDetailCallback(this));
  }

  private void initViews()
  {
    // Expects setContentLayout to have run and agreementName to be read from the intent, as
    // onCreate does first.
    this.amountInfoText = ((TextView)findViewById(R.id.play_amount_info_text));
    this.amountInfoLayout = ((LinearLayout)findViewById(R.id.play_amount_info_layout));
    this.amountLayout = ((LinearLayout)findViewById(R.id.play_amount_layout));
    this.amountInput = ((EditText)findViewById(R.id.play_amount_input));
    this.amountLabelText = ((TextView)findViewById(R.id.play_amount_label_text));
    this.amountTipText = ((TextView)findViewById(R.id.play_amount_tip_text));
    this.amountHintLayout = ((LinearLayout)findViewById(R.id.play_amount_hint_layout));
    bindAmountInput(this.amountInput, this.amountTipText, this.amountLabelText, this.amountInfoText);
    this.smsCodeInput = ((EditText)findViewById(R.id.play_sms_code_input));
    this.sendSmsButton = ((TextView)findViewById(R.id.play_send_sms_button));
    this.sendSmsButton.setOnClickListener(this);
    this.refereeLayout = ((LinearLayout)findViewById(R.id.play_referee_layout));
    this.refereeCheckBox = ((CheckBox)findViewById(R.id.play_referee_check_box));
    this.refereeLabel = ((TextView)findViewById(R.id.play_referee_label));
    this.refereeMobileInput = ((EditText)findViewById(R.id.play_referee_mobile_input));
    this.agreementText = ((TextView)findViewById(R.id.play_agreement_text));
    this.agreementText.setText("《" + this.agreementName + "》");
    this.buyButton = ((Button)findViewById(R.id.play_buy_button));
    this.buyButton.setOnClickListener(this);
    // After the listener is attached, the current checked state is applied once so the referee
    // input matches the checkbox before any change.
    this.refereeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    this.agreementText.setOnClickListener(new AgreementClickListener(this));
    boolean checked = this.refereeCheckBox.isChecked();
    AppLog.logVerbose("checked" + checked);
    setRefereeEnabled(checked);
  }

  /**
   * Uses the mobile path rather than mobile_se and shows no loading indicator. AssetsCallback
   * handles the reply. It runs on every onResume.
   */
  private void loadAssetStatistics()
  {
    HashMap map = new NullRemovingMap();
    map.put("laneUrl", "https://www.lending.example/invest/mobile/getAssetStatistics.action");
    map.put("uid", AppSettings.currentAccount);
    RequestHandler.create(instance).fetch(map, false, new AssetsCallback(this));
  }

  final void showRechargeDialog()
  {
    CustomDialogBuilder builder = new CustomDialogBuilder(this);
    // onClick opens this when the balance is empty. The dialog is kept in messageDialog, which the
    // success dialog also uses.
    builder.setTitle("账户余额不足").setMessage("").setPositiveButton("立即充值", new RechargeDialogClickListener(this));
    this.messageDialog = builder.create();
    this.messageDialog.show();
  }

  private void showInvestSuccessDialog()
  {
    CustomDialogBuilder builder = new CustomDialogBuilder(this);
    builder.setTitle("您已投资成功").setMessage("").setPositiveButton("确定", new InvestSuccessListener(this));
    this.messageDialog = builder.create();
    this.messageDialog.show();
  }

  public void startCountdown()
  {
    // Each call starts PlayCountdownTask on a new background thread.
    new Thread(new PlayCountdownTask(this)).start();
  }

  public void setRefereeEnabled(boolean checked)
  {
    if (checked)
    {
      this.refereeLabel.setTextColor(getResources().getColor(R.color.referee_label_enabled));
      this.refereeMobileInput.setBackgroundResource(R.drawable.referee_input_bg_enabled);
      this.refereeMobileInput.setEnabled(true);
      AppLog.logVerbose("read is checked");
    }
    else
    {
      AppLog.logVerbose("read is unchecked");
      this.refereeLabel.setTextColor(getResources().getColor(R.color.referee_label_disabled));
      this.refereeMobileInput.setBackgroundResource(R.drawable.referee_input_bg_disabled);
      this.refereeMobileInput.setEnabled(false);
    }
    // Padding is set after the background because setBackgroundResource can replace padding with
    // the drawable's own. The left padding is 10dp converted to pixels.
    this.refereeMobileInput.setPadding(DensityUtils.dpToPx(this, 10.0F), 0, 0, 0);
  }

  public void onBuySuccess(boolean success, String bindEmail, String bindInfo)
  {
    // Stores SUCCESS as "1" before choosing a dialog.
    SettingsStore.getInstance(instance).setString("SUCCESS", "1");
    // BINDEMAIL counts as true when it has never been stored.
    boolean needBindEmail = SettingsStore.getInstance(instance).getBooleanDefaultTrue("BINDEMAIL");
    AppLog.logVerbose("boolBindEmail=======" + needBindEmail);
    if (needBindEmail)
    {
      AppLog.logVerbose("bindEmail=======" + bindEmail);
      // An empty bindEmail, or one shorter than 2 characters such as "x", opens the bind dialog
      // with bindInfo. A longer value, or BINDEMAIL false, shows the success dialog.
      if ((StringUtils.isEmpty(bindEmail)) || (bindEmail.length() < 2))
        showBindEmailDialog(bindInfo);
      else
        showInvestSuccessDialog();
    }
    else
    {
      showInvestSuccessDialog();
    }
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.play_send_sms_button:
      // The countdown starts before the request goes out, so it runs whatever the reply is.
      startCountdown();
      requestProjectAction("sendBuySms.action");
      break;
    case R.id.play_buy_button:
    {
      this.refereeMobile = this.refereeMobileInput.getText().toString().trim();
      String code = this.smsCodeInput.getText().toString().trim();
      String amount = this.amountInput.getText().toString().trim();
      if (StringUtils.isEmpty(amount))
      {
        AppLog.showShortToast(this, "请输入投资金额");
        break;
      }
      // Both strings must be non-empty before they can be compared with each other and with the
      // amount.
      if ((!StringUtils.isNotEmpty(this.minAmount)) || (!StringUtils.isNotEmpty(this.remainingAmount)))
      {
        AppLog.showShortToast(this, "数据异常");
        break;
      }
      // When the minimum is above what is left to raise, only the whole remainder is accepted.
      // Minimum 100.00 with remaining 50.00 accepts only 50, and the toast shows the text before
      // the point, "50". The balance and maximum checks are skipped on this branch.
      boolean minAboveRemaining = CommonUtils.isGreaterThan(this.minAmount, this.remainingAmount);
      if (minAboveRemaining)
      {
        AppLog.logVerbose("最小投资金额  ：" + this.minAmount + "   融资余额： " + this.remainingAmount);
        boolean matchesRemaining = CommonUtils.isEqualAmount(this.remainingAmount, amount);
        if (!matchesRemaining)
        {
          AppLog.showShortToast(this, "投资金额只能为" + this.remainingAmount.substring(0, this.remainingAmount.indexOf(".")));
          break;
        }
      }
      else
      {
        // Normal branch checks run in order: at least the minimum, a known balance, then no more
        // than the maximum. Each failure stops at its own message.
        if (CommonUtils.isGreaterThan(this.minAmount, amount))
        {
          AppLog.showShortToast(this, "投资金额必须大于" + this.minAmount.substring(0, this.minAmount.indexOf(".")));
          break;
        }
        if (StringUtils.isEmpty(this.balance))
        {
          showRechargeDialog();
          break;
        }
        if (CommonUtils.isLessThan(this.maxAmount, amount))
        {
          AppLog.showShortToast(this, "不能超过最大投资金额");
          break;
        }
      }
      // The button is made unclickable so a second tap sends nothing, and the order goes out with
      // an empty referee name. This path breaks out before the keyboards are hidden.
      if (this.haveReferee == 0)
      {
        this.buyButton.setClickable(false);
        submitBuy(this.projectNo, this.haveReferee, this.refereeMobile, "", amount, code);
        break;
      }
      // With the checkbox ticked, the referee mobile must be non-empty, must pass isPhoneNumber
      // and must differ from the stored user's own number before the order is sent with referee
      // flag 1.
      if (this.refereeCheckBox.isChecked())
      {
        if (StringUtils.isEmpty(this.refereeMobile))
        {
          AppLog.showShortToast(this, "手机号不能为空");
          break;
        }
        if (!CommonUtils.isPhoneNumber(this.refereeMobile))
        {
          AppLog.showShortToast(this, "请输入手机号");
          break;
        }
        User user = DbManager.open(this).getCurrentUser();
        AppLog.logVerbose(user.getMobileNo() + "输入的手机号" + this.refereeMobile);
        if (user.getMobileNo().equals(this.refereeMobile))
        {
          AppLog.showShortToast(this, "请不要推荐自己");
          break;
        }
        submitBuy(this.projectNo, 1, this.refereeMobile, "", amount, code);
      }
      else
      {
        // With the checkbox clear, a confirm dialog comes first. ProceedClickListener holds
        // referee flag 0, the amount and the code. DismissClickListener goes back to the form.
        CommonUtils.showConfirmDialog(this, "您确定不邀请好友来投资吗，有机会给您和好友的收益+1%哦！", "返回填写好友信息", "确定", new DismissClickListener(this), new ProceedClickListener(this, 0, amount, code));
      }
      // Reached after the referee order is sent or the confirm dialog opens. Any earlier failed
      // check has already left the switch.
      CommonUtils.hideKeyboard(this.amountInput, this);
      CommonUtils.hideKeyboard(this.smsCodeInput, this);
      CommonUtils.hideKeyboard(this.refereeMobileInput, this);
      break;
    }
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle("立即投资");
    setContentLayout(R.layout.cunli_sq_play);
    // Must come before loadPacketDetail, which uses instance as its request context.
    instance = this;
    this.agreementName = getIntent().getStringExtra("agreementName");
    this.projectNo = getIntent().getStringExtra("projectNo");
    productType = getIntent().getStringExtra("productType");
    landProjectType = getIntent().getStringExtra("landProjectType");
    rate = getIntent().getStringExtra("rate");
    dueTime = getIntent().getStringExtra("dueTime");
    projectType = getIntent().getStringExtra("projectType");
    this.topImage = ((ImageView)findViewById(R.id.play_top_image));
    // Both requests go out before initViews wires the views. onResume, which follows, requests
    // toBuyPage.action again.
    loadPacketDetail();
    requestProjectAction("toBuyPage.action");
    // Runs after agreementName is read, because initViews puts it in the agreement text.
    initViews();
  }

  @Override
  protected void onResume()
  {
    // Also runs right after onCreate, so the first start sends toBuyPage.action twice. Returning
    // to the screen refreshes the asset statistics and the buy page.
    loadAssetStatistics();
    refreshProjectAction("toBuyPage.action");
    super.onResume();
  }
}
