/*
 * Lets the user view and edit an automatic bidding configuration. onCreate wires the switch, the
 * input fields and the pickers, then loadSettings requests the stored configuration for the
 * current account. The term and rate choices live in two static lists that are kept parallel by
 * index; the term pickers read them, and the maximum-term picker filters them. The switch state
 * held in enabled drives both the locked mask over the form and the isUsed flag that
 * submitSettings sends. submitSettings checks the date and the amounts in order, stops at the
 * first failure with a toast, then strips display suffixes and posts the configuration.
 */
package com.zendavia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.SlipButton;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;
import com.zendavia.utils.DialogHelper;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SetAutomaticBidActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * These lists are static, so every instance shares them; onCreate clears and refills them, and
	 * entry i of termOptions pairs with entry i of rateOptions.
	 */
	private static final ArrayList<String> termOptions = new ArrayList<String>();
	private static final ArrayList<String> rateOptions = new ArrayList<String>();
	String validityTime, totalAmount, singleAmount, minDueTime, maxDueTime, minRate, maxRate;
	Boolean enabled;
	int isUsed = 0;
	EditText singleAmountInput, totalAmountInput, validityInput, minTermInput, maxTermInput, minRateInput, maxRateInput;
	TextView tipText;
	Button submitButton;
	SettingsStore prefs;
	private DialogHelper pickerHelper;
	/**
	 * These hold subsets of the two option lists and are rebuilt on each tap of the maximum-term
	 * field, so each term stays aligned with its rate by index.
	 */
	private ArrayList<String> filteredTerms = new ArrayList<String>();
	private ArrayList<String> filteredRates = new ArrayList<String>();
	SlipButton autoBidSwitch = null;
	View contentPanel;
	private View lockedMask;
	private TextView statusText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.autobid_passdue_input:
			pickerHelper.showEditDialog(this, validityInput);
			break;
		case R.id.autobid_min_time_input:
			// The minimum-term picker is handed both option lists and all four term and rate
			// fields.
			pickerHelper.showTwoListDialog(this, minTermInput, maxTermInput, termOptions, rateOptions, minRateInput, maxRateInput);
			break;
		case R.id.autobid_max_time_input:
			 // Cleared first so that terms from an earlier tap are not appended a second time.
			 filteredTerms.clear();
		        filteredRates.clear();
		        // offer only terms that are not shorter than the chosen minimum term
		        int min = Integer.parseInt(CommonUtils.removeMatches(minTermInput, "月存"));
		        // Keeps each term whose month count is at least the chosen minimum, together with
		        // its rate; a minimum of 3 keeps the 3, 6 and 12 month terms with 11%, 12% and
		        // 14%.
		        for (int i = 0; i < termOptions.size(); i++) {
		            String term = termOptions.get(i);
		            int max = Integer.parseInt(term.replace("月存", ""));
		            if (min <= max) {
		                filteredTerms.add(term);
		                filteredRates.add(rateOptions.get(i));
		            }
		        }
		        pickerHelper.showListDialog(this, maxTermInput, filteredTerms, filteredRates, maxRateInput);
			break;
		case R.id.autobid_submit:
			submitSettings();
			break;
		case R.id.locked_area:
			// Only reachable while the mask is visible, which updateSwitchState arranges whenever
			// auto bidding is off.
			AppLog.showShortToast(this, "开启后才能操作");
			break;
		}
	}
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_autobid);
	        prefs = SettingsStore.getInstance(this);
	        
	        TopBarView topbar = (TopBarView) this.findViewById(R.id.cunli_yue_accountmoney_topbar);
	        topbar.setup("设置自动投标", "返回","", true, true);
	        topbar.setLiftOnclick(null);
	        lockedMask = findViewById(R.id.locked_area);
	        lockedMask.setOnClickListener(this);
	        statusText = (TextView) findViewById(R.id.autobid_status);
	        autoBidSwitch = (SlipButton) findViewById(R.id.autobid_switch);
	        // The initial switch position is read from local settings.
	        enabled = prefs.getBoolean("CheckState");
	        autoBidSwitch.setOnChangedListener(new AutoBidSwitchListener(this));
			contentPanel = findViewById(R.id.autobid_base_panel);
	        // Must run after lockedMask, statusText and autoBidSwitch are looked up, because
	        // updateSwitchState uses all three.
	        updateSwitchState(enabled);
	        tipText = (TextView) findViewById(R.id.autobid_tip_text);
	        validityInput = (EditText) findViewById(R.id.autobid_passdue_input);
	        totalAmountInput = (EditText) findViewById(R.id.autobid_total_amout_input);
	        singleAmountInput = (EditText) findViewById(R.id.autobid_single_amout_input);
	        minTermInput = (EditText) findViewById(R.id.autobid_min_time_input);
	        maxTermInput = (EditText) findViewById(R.id.autobid_max_time_input);
	        minRateInput = (EditText) findViewById(R.id.autobid_min_rate_input);
	        maxRateInput = (EditText) findViewById(R.id.autobid_max_rate_input);
	        submitButton = (Button) findViewById(R.id.autobid_submit);
	        
	        CommonUtils.bindDecimalInput(totalAmountInput);
	        CommonUtils.bindDecimalInput(singleAmountInput);
	        validityInput.setOnClickListener(this);
	        minTermInput.setOnClickListener(this);
	        maxTermInput.setOnClickListener(this);
	        minRateInput.setOnClickListener(this);
	        maxRateInput.setOnClickListener(this);
	        submitButton.setOnClickListener(this);
	        
	        pickerHelper = new DialogHelper();
	        // Clearing before adding keeps the static lists at four entries each when the activity
	        // is created again.
	        termOptions.clear();
	        rateOptions.clear();
	        termOptions.add("1月存");
		    termOptions.add("3月存");
		    termOptions.add("6月存");
		    termOptions.add("12月存");
		    rateOptions.add("9%");
		    rateOptions.add("11%");
		    rateOptions.add("12%");
		    rateOptions.add("14%");
	        loadSettings();
	    }
	 	/**
	 	 * Requests the saved configuration for AppSettings.currentAccount; the reply goes to
	 	 * AutoBidConfigCallback, which is given this activity.
	 	 */
	 	public void loadSettings() {
	        HashMap<String, String> params = new NullRemovingMap();
	        params.put("laneUrl", "https://www.lending.example/invest/mobile_se/toAutoConfigPage.action");
	        params.put("uid", AppSettings.currentAccount);
	        RequestHandler.create(this).fetch(params, true, new AutoBidConfigCallback(this));
	    }
	    
	    /**
	     * Keeps the label, the enabled field, the switch and the mask in step; when auto bidding
	     * is off, the mask is shown and taps on it produce a toast.
	     */
	    public void updateSwitchState(boolean v) {
	        statusText.setText(v ? "启用" : "关闭");
	        enabled = v;
	        autoBidSwitch.setCheck(enabled);
	        if (v) {
	        	lockedMask.setVisibility(View.GONE);
	        } else {
	        	lockedMask.setVisibility(View.VISIBLE);
	        }
	    }
	    
	    public void submitSettings() {
	        validityTime = validityInput.getText().toString();
	        // If the field still shows its prompt text, no date has been chosen.
	        if(validityTime.equals("选择有效日期")){
	        	AppLog.showShortToast(this, "请选择截止日期");
	        	return;
	        }else {
	        	AppLog.logVerbose("选择有效日期:  "+validityTime);
	        	
	        	// A date before today (compareWithToday returns -1) blocks submission; if the
	        	// comparison throws, the trace is printed and submission continues with the date
	        	// unchecked.
	        	try {
					if (CommonUtils.compareWithToday(validityTime) == -1) {
						AppLog.showShortToast(this, "选择时间错误");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	        	
	        }
	        // The switch state is sent as 1 when enabled and 0 otherwise.
	        if(enabled){
	        	isUsed = 1;
	        }else{
	        	isUsed = 0;
	        }
	        totalAmount = totalAmountInput.getText().toString();
	        singleAmount = singleAmountInput.getText().toString();
	        if(StringUtils.isEmpty(totalAmount)){
	    		AppLog.showShortToast(this, "请输入投资金额");
	    		return;
	    	}else {
	    		// The bounds are inclusive: 100 and 100000 pass, while 99.99 and 100000.01 are
	    		// rejected.
	    		double total = Double.parseDouble(totalAmount);
	    		if(total<100){
	    			AppLog.showShortToast(this, "请输入投资金额必须大于100");
	    			return;
	    		}else if(total>100000){
	    			AppLog.showShortToast(this, "请输入投资金额必须小于100000");
	    			return;
	    		}
	    	}
	        // The single amount is optional; when given, it must be at least 100 and no more than
	        // the total, so with a total of 500, 600 is rejected and 500 passes.
	        if (!StringUtils.isEmpty(singleAmount)) {
				double single = Double.parseDouble(singleAmount);
				if(single<100){
	    			AppLog.showShortToast(this, "单笔投资金额必须大于100");
	    			return;
	    		}else if(single>Double.parseDouble(totalAmount)){
	    			AppLog.showShortToast(this, "单笔投资金额不能大于投资金额");
	    			return;
	    		}
			}
	        if("0".equals(totalAmount)){
	        	AppLog.showShortToast(this, "最大投资金额必须大于0");
					return;
	        }
	        // Suffixes are stripped so that the server receives bare numbers, such as 12 from the
	        // twelve-month term and 14 from 14%.
	        minDueTime = CommonUtils.removeMatches(minTermInput, "月存");
	        maxDueTime = CommonUtils.removeMatches(maxTermInput, "月存");
	        minRate = CommonUtils.removeMatches(minRateInput, "%");
	        maxRate = CommonUtils.removeMatches(maxRateInput, "%");
	        HashMap<String, String> params = new NullRemovingMap();
	        params.put("laneUrl", "https://www.lending.example/invest/mobile_se/updateAutoConfig.action");
	        params.put("uid", AppSettings.currentAccount);
	        params.put("isUsed", isUsed+"");
	        params.put("totalAmount", totalAmount);
	        // An empty single amount is still put into the map as an empty string.
	        params.put("singleAmount", singleAmount);
	        params.put("validityTime", validityTime);
	        params.put("minDueTime", minDueTime);
	        params.put("maxDueTime", maxDueTime);
	        params.put("minRatePy", minRate);
	        params.put("maxRatePy", maxRate);
	        
	        // The reply goes to AutoBidSaveCallback, which is given this activity.
	        RequestHandler.create(this).fetch(params, true, new AutoBidSaveCallback(this));
	    }

}
