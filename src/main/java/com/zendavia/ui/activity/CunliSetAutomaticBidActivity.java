/*
 * Screen where a signed-in user turns automatic bidding on or off and sets its limits: an end
 * date, total and per-bid amounts, and loan term and yearly rate ranges. onCreate restores the
 * saved switch state, shows the balance from the local database and then asks the server for the
 * current settings. The switch and a mask view keep the form locked while bidding is off. On
 * submit, saveAutoConfig checks the inputs in a fixed order and posts them. The month and rate
 * choices come from two shared static lists.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.switchButton.SwitchButton;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.DataLayout;
import com.zendavia.utils.DialogHelper;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered as the click listener for the mask, the date, month and rate fields, and the submit
 * button, so onClick routes every tap by view id.
 */
public class CunliSetAutomaticBidActivity extends BaseActivity implements View.OnClickListener{
	
	Context context;
	EditText validityDateEdit;
	EditText totalAmountEdit;
	EditText singleAmountEdit;
	EditText minMonthEdit;
	EditText maxMonthEdit;
	EditText minRateEdit;
	EditText maxRateEdit;
	Button submitButton;
	private TextView balanceView;
	private TextView availableAmountView;
	private DialogHelper picker;
	/**
	 * Sent to the server as isUsed: 1 when the switch is on, 0 when it is off.
	 */
	int usedFlag = 0;
	
	SwitchButton autoSwitch;
	  private View maskView;
	  SettingsStore prefs; 
	  /**
	   * Mirrors the switch; setAutoBidEnabled is the one method here that assigns it.
	   */
	  Boolean enabled;
	  /**
	   * Text values taken from the form on submit; all of them are posted as strings.
	   */
	  String validityTime,totalAmount,singleAmount,minDueTime,maxDueTime,minRatePy,maxRatePy;
	  /**
	   * Root view that the date picker popup is shown against.
	   */
	  View popupAnchor;  
	  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setTitle("设置自动投标");
    context = this;
    this.setContentLayout(R.layout.activity_set_automatic_bid);
    prefs = SettingsStore.getInstance(CunliSetAutomaticBidActivity.this);
    
    maskView = findViewById(R.id.mask);
    maskView.setOnClickListener(this);
    autoSwitch = (SwitchButton) findViewById(R.id.switch_auto_config);
    // Saved switch state from the last session; it is applied below, once autoSwitch and maskView
    // exist.
    enabled = prefs.getBoolean("CheckState");
    autoSwitch.setOnCheckedChangeListener(new AutomaticBidCheckedChangeListener(this));
    
    popupAnchor = findViewById(R.id.root);
    
    // Must run after maskView and autoSwitch are looked up, because it uses both.
    setAutoBidEnabled(enabled); 	//根据之前用户设置的开关显示不同操作状态
    
	balanceView = (TextView) findViewById(R.id.account_balance);
	// Balance and available amount come from the locally stored current user, not from the load
	// request.
	DbManager dbManager = DbManager.open(this);
	User user = dbManager.getCurrentUser();
	balanceView.setText(CommonUtils.formatMoney(user.getBalance()));
	  
    validityDateEdit = (EditText) findViewById(R.id.input_validityDate);
    totalAmountEdit = (EditText) findViewById(R.id.input_totalAmount);
    singleAmountEdit = (EditText) findViewById(R.id.input_single_amount);
    minMonthEdit = (EditText) findViewById(R.id.input_min_month);
    maxMonthEdit = (EditText) findViewById(R.id.input_max_month);
    minRateEdit = (EditText) findViewById(R.id.input_min_rate);
    maxRateEdit = (EditText) findViewById(R.id.input_max_rate);
    
    submitButton = (Button) findViewById(R.id.button_set_autoconfiguration);
    picker = new DialogHelper();
    
    availableAmountView = (TextView) findViewById(R.id.availiable_amount);
    availableAmountView.setText(CommonUtils.formatMoney(user.getAvailableAmount()));
    
    // 控制小数点输入
  	CommonUtils.bindDecimalInput(totalAmountEdit);
  	CommonUtils.bindDecimalInput(singleAmountEdit);
    
    validityDateEdit.setOnClickListener(this);
    // Only the validity date and the two month fields have cases in onClick; the two rate fields
    // are filled by the month dialogs, which are passed the rate edits.
    minMonthEdit.setOnClickListener(this);
    maxMonthEdit.setOnClickListener(this);
    minRateEdit.setOnClickListener(this);
    maxRateEdit.setOnClickListener(this);
    
    submitButton.setOnClickListener(this);
    
    // The option lists are static and shared by every instance, so they are emptied before each
    // load so that old entries do not pile up.
    monthOptions.clear();
    rateOptions.clear();
    loadAutoConfig(); 
  }  
  
  public void loadAutoConfig(){
    // Shows the loading indicator; the request's result is passed to AutoConfigLoadCallback with
    // this activity.
    showloading();
    HashMap<String, String> postParams = new NullRemovingMap();
	postParams.put("laneUrl","https://www.p2p-lending.example/invest/mobile_se/toAutoConfigPage.action");
	postParams.put("uid", AppSettings.currentAccount);
	RequestHandler handler = RequestHandler.create(CunliSetAutomaticBidActivity.this);
	handler.fetch(postParams, false, new AutoConfigLoadCallback(this));
  }
  
  /**
   * When off, the mask is made visible over the form, and its click only shows a toast, so no
   * field can be edited.
   */
  public void setAutoBidEnabled(boolean checked) {
		this.enabled = checked;
		autoSwitch.setChecked(enabled);
		if (checked) {
			maskView.setVisibility(View.GONE);
		} else {
			maskView.setVisibility(View.VISIBLE);
		}
	}
  
  /**
   * Checks run in order (date, total amount, single amount), and each failure shows a toast and
   * returns before anything is sent.
   */
  public void saveAutoConfig(){
	validityTime = validityDateEdit.getText().toString();
	String curSelectDate = validityDateEdit.getText().toString();
	if(StringUtils.isEmpty(curSelectDate)){
	    AppLog.showShortToast(CunliSetAutomaticBidActivity.this,"请选择截止日期");  
	    return;
	}else{
	    // The date field may still hold its placeholder text, which counts as no date chosen.
	    if(curSelectDate.equals("选择有效日期")){
			AppLog.showShortToast(CunliSetAutomaticBidActivity.this, "请选择截止日期");
	    	return;
	    }else{
	    	AppLog.logVerbose("选择有效日期:  "+validityTime);	
			try {
				// A date before today returns -1 and is rejected; if the comparison throws, the
				// error is only printed and saving goes on.
				if(CommonUtils.compareWithToday(curSelectDate)==-1){
					AppLog.showShortToast(CunliSetAutomaticBidActivity.this, "选择时间错误");					
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    // Every earlier branch returns, so usedFlag is always set by the time the request is
	    // built.
	    if(enabled){
	    	usedFlag= 1;
	    }else{
	    	usedFlag = 0;
	    }
	    	
	}

	
	totalAmount = totalAmountEdit.getText().toString();		
	singleAmount = singleAmountEdit.getText().toString();
	if(StringUtils.isEmpty(totalAmount)){
		AppLog.showShortToast(CunliSetAutomaticBidActivity.this,"请输入投资金额");
		return;
	}else{
          // Total must be between 100 and 100000 inclusive; for example, 99.5 and 100000.01 are
          // both rejected.
          double totalAmountValue = Double.parseDouble(totalAmount);
	      if (totalAmountValue<100){
	        AppLog.showShortToast(CunliSetAutomaticBidActivity.this,"投资金额不能小于100");
	        return;
	      }
	      
	      if (totalAmountValue>100000){
	          AppLog.showShortToast(CunliSetAutomaticBidActivity.this,"投资金额小于100000");
	          return;
	      }	 		
	}
		
	if (StringUtils.isEmpty(singleAmount)) {
		AppLog.showShortToast(CunliSetAutomaticBidActivity.this, "请输入单笔限额");
		return;
	} else {
		double singleAmountValue = Double.parseDouble(singleAmount);
		if (singleAmountValue < 100) {
			AppLog.showShortToast(CunliSetAutomaticBidActivity.this,
					"单笔投资金额不能小于100");
			return;
		}	
	      // Single amount is checked against the total: with a total of 5000, a single amount of
	      // 6000 is rejected and 5000 passes.
	      if (singleAmountValue>Double.parseDouble(totalAmount)){
	          AppLog.showShortToast(CunliSetAutomaticBidActivity.this,"单笔投资金额不能大于投资金额");
	          return;
	      }	          

	      if ("0".equals(totalAmount)) {
	    	  AppLog.showShortToast(CunliSetAutomaticBidActivity.this,
					"最大投资金额必须大于0");
	    	  return;
	      }
	      
   }
    
	// Term and rate values are read through CommonUtils.removeMatches with their unit characters,
	// the month sign and the percent sign.
	minDueTime = CommonUtils.removeMatches(minMonthEdit, "月");
	maxDueTime = CommonUtils.removeMatches(maxMonthEdit, "月");
	minRatePy = CommonUtils.removeMatches(minRateEdit, "%");
	maxRatePy = CommonUtils.removeMatches(maxRateEdit, "%");
    // Same request path as loadAutoConfig, but with the update action and every form value;
    // AutoConfigSaveCallback handles the reply.
    showloading();
    HashMap<String, String> postParams = new NullRemovingMap();
	postParams.put("laneUrl","https://www.p2p-lending.example/invest/mobile_se/updateAutoConfig.action");
	postParams.put("uid", AppSettings.currentAccount);
	postParams.put("isUsed", usedFlag+"");
	postParams.put("totalAmount", totalAmount);
	postParams.put("singleAmount", singleAmount);
	postParams.put("validityTime", validityTime);
	postParams.put("minDueTime", minDueTime);
	postParams.put("maxDueTime", maxDueTime);
    postParams.put("minRatePy", minRatePy);
    postParams.put("maxRatePy", maxRatePy);

    RequestHandler handler = RequestHandler.create(CunliSetAutomaticBidActivity.this);
	handler.fetch(postParams, false, new AutoConfigSaveCallback(this));
  }
  
  /**
   * Month and rate choices shared by both month dialogs; the max-month case filters them by the
   * current minimums.
   */
  static final ArrayList<String> monthOptions = new ArrayList<String>();
  static final ArrayList<String> rateOptions  = new ArrayList<String>();

  /**
   * Working copies rebuilt on each max-month click, so the dialog never shows options below the
   * chosen minimums.
   */
  private ArrayList<String> filteredMonths = new ArrayList<String>();
  private ArrayList<String> filteredRates = new ArrayList<String>();
  


  ArrayList<String> monthList = null;
  ArrayList<String> rateList  = null;

  /**
   * Builds a new full-width popup each time it is called; confirm and cancel get the popup, and
   * confirm also gets its DataLayout.
   */
  public PopupWindow createPickerPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View pickerView = layoutInflater.inflate(R.layout.popup_data_picker, null);

		PopupWindow pickerPopup = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		DataLayout dateLayout = (DataLayout) pickerView.findViewById(R.id.data_layout);
		pickerView.findViewById(R.id.tv_ok).setOnClickListener(new DataPickConfirmListener(this,dateLayout,
				pickerPopup));
		pickerView.findViewById(R.id.tv_cancel).setOnClickListener(new PopupCancelListener(this, pickerPopup));		

		// A background drawable is set together with setOutsideTouchable so that touches outside
		// the popup can dismiss it.
		pickerPopup.setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = ((Activity) context).getWindow()
				.getAttributes();
		// Dims the whole activity window to 40% opacity while the picker is up;
		// PopupDismissListener is handed this activity.
		lp.alpha = 0.4f;
		((Activity) context).getWindow().setAttributes(lp);
		pickerPopup.setOutsideTouchable(true);
		pickerPopup.setOnDismissListener(new PopupDismissListener(this));
		return pickerPopup;
	}

  @Override
  public void onClick(View v) {
    switch (v.getId()) {      
      case R.id.mask: {        
          AppLog.showShortToast(CunliSetAutomaticBidActivity.this, "开启后才能操作");
          return;
      }
      case R.id.input_validityDate: {
          PopupWindow window = createPickerPopup();
          // The window was just created, so it is never showing yet and is always shown at the
          // bottom right of the root view.
          if (window == null || !window.isShowing())
          	window.showAtLocation(popupAnchor, Gravity.BOTTOM|Gravity.RIGHT,  0, 0);
          return;
      }      
      case R.id.input_min_month: {
          // The minimum dialog gets the full month and rate lists and writes into both minimum and
          // maximum fields.
          picker.showTwoListDialog(this, minMonthEdit,maxMonthEdit,monthOptions, rateOptions,minRateEdit,maxRateEdit);
          return;
      }

      case R.id.input_max_month: {
          // 只保留不小于最小期限和最小利率的选项
          filteredMonths.clear();
          filteredRates.clear();
          // Parses the minimum month as an integer; for example, a minimum of 6 and options 3, 6,
          // 12 leave 6 and 12.
          int tempLimitMonth = Integer.parseInt(CommonUtils.removeMatches(minMonthEdit, "月"));
          for(int i = 0; i < monthOptions.size(); ++i) {
              String month = monthOptions.get(i);
              if(tempLimitMonth <= Integer.parseInt(month))
                  filteredMonths.add(month);
          }

          // Rates are compared as floats, so with a minimum of 8 the options 7.5, 8 and 9 become 8
          // and 9.
          Float tempLimitRate = Float.parseFloat(CommonUtils.removeMatches(minRateEdit, "%"));
          for(int i = 0; i < rateOptions.size(); ++i) {
          		String rate = rateOptions.get(i);
          		Float tempRate=Float.parseFloat(rate);
          		if(tempLimitRate <= tempRate)
          			filteredRates.add(rate);
          }
          picker.showListDialog(this, maxMonthEdit,filteredMonths,filteredRates,maxRateEdit);
          return;
      }

      case R.id.button_set_autoconfiguration: {  
    	  saveAutoConfig(); 	  
    	  return;    	  
      }
    }
  }



}
