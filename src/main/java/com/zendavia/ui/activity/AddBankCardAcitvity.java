/*
 * Form that binds a bank card to the current account. The launching intent must carry extras,
 * because onCreate reads the real name and ID number from getExtras() without a null check and
 * prefills the form with them. The province, city and bank-name fields open CityPickerDialog
 * popups, and each popup is handed the activity and a listener. The picker requests and the submit
 * path read the package-private fields bankId, provinceCode and cityCode, which this class itself
 * never assigns beyond null. The submit button checks the typed fields in a fixed order, shows a
 * toast at the first failure, and otherwise posts through submitBankCard.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;
import com.zendavia.utils.StringUtils;
import com.zendavia.utils.city.CityPickerDialog;

import java.util.HashMap;

public class AddBankCardAcitvity extends BaseActivity implements OnClickListener{

    private static Activity instance;
    private View anchorView;
    private EditText cityEditText,provinceEditText,branchNameEditText,cardNumberEditText,confirmCardNumberEditText;
    EditText bankNameEditText;
    private Button submitButton;
    private EditText realNameEditText;
    private EditText idCardEditText;
    private String realName,idCard;
    
    /**
     * Sends AppSettings.currentAccount as uid, plus the five arguments under the keys recive,
     * city, bankId, bankCode and bankName. The parameter position alone decides which key a value
     * gets. BankCardBindCallback handles the response.
     */
    private void submitBankCard(final String recive, final String city,final String bankId,final String bankCode,final String bankName) {
        HashMap<String, String> map = new NullRemovingMap();
        String laneUrl="https://www.lending.example/invest/mobile_se/addBankCard.action";
        map.put("laneUrl",laneUrl);
        map.put("uid",AppSettings.currentAccount); 
        map.put("recive",recive); 
        map.put("city",city); 
        map.put("bankId",bankId); 
        map.put("bankCode",bankCode);  
        map.put("bankName",bankName); 
        RequestHandler.create(this).fetch(map, true, new BankCardBindCallback(this));
    } 
    /**
     * Before finishing a live instance, it also writes false to the "LOGIN" flag in SettingsStore.
     * If there is no instance, or it is already finishing, neither happens.
     */
    public static void finishIfAlive(){
    	if (instance != null && !instance.isFinishing()){ 
    		SettingsStore store = SettingsStore.getInstance(instance);
        	store.setBoolean("LOGIN", false);
            instance.finish();
        }
    }
    
    /**
     * Must run after setContentView, and after onCreate has read realName and idCard, since both
     * are written into their fields here.
     */
    private void initViews(){
        TopBarView topBarView = (TopBarView) this.findViewById(R.id.topbar_view_xml_id);
        topBarView.setup("添加银行卡", "返回", "", true, false);
        topBarView.setLiftOnclick(null);
        anchorView = this.findViewById(R.id.main);
        
        cityEditText=(EditText) this.findViewById(R.id.add_bank_choose_city_edit_text);
        bankNameEditText=(EditText) this.findViewById(R.id.add_bank_name_edit_text);
        provinceEditText=(EditText) this.findViewById(R.id.add_bank_choose_province_edit_text);
        branchNameEditText=(EditText) this.findViewById(R.id.add_bank_branch_name_edit_text);
        cardNumberEditText=(EditText) this.findViewById(R.id.add_bank_card_number);
        confirmCardNumberEditText=(EditText) this.findViewById(R.id.add_bank_confirm_card_number);
        realNameEditText=(EditText) this.findViewById(R.id.add_bank_real_name);
        idCardEditText=(EditText) this.findViewById(R.id.add_bank_id_card);
        submitButton=(Button) this.findViewById(R.id.add_bank_submit_button);
        // Only these four views get the click handler. The branch, card number, confirmation, real
        // name and ID fields are typed in directly.
        cityEditText.setOnClickListener(this);
        bankNameEditText.setOnClickListener(this);
        provinceEditText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        realNameEditText.setText(realName);
        idCardEditText.setText(idCard);
    } 
    /**
     * 隐藏虚拟键盘
     */
    public void hideKeyboard() {
        // peekDecorView returns null while the window has no decor yet; in that case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    } 

    /**
     * Read by the pickers and by the submit call, and left null by this class.
     */
    String bankId=null;
    String provinceCode=null;
    String cityCode=null;
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.add_bank_choose_city_edit_text:
            hideKeyboard();
            // The city field opens a picker of kind "area3", keyed by bankId. All popups are
            // anchored to the bottom-right of the main layout.
            PopupWindow view = CityPickerDialog.createPicker(this, cityEditText,"area3",bankId,new AddBankCardCitySelectCallback(this));
            view.showAtLocation(anchorView,Gravity.BOTTOM|Gravity.RIGHT,0,0);
            break;
        case R.id.add_bank_name_edit_text:
            hideKeyboard();
             // The bank-name popup depends on a province code. While provinceCode is null or
             // empty, it shows a toast and does not open.
             if(StringUtils.isEmpty(provinceCode)){
                 AppLog.showShortToast(AddBankCardAcitvity.this, "请选择省份");
                 return ;
             }
             PopupWindow viewc=CityPickerDialog.createCityPicker(this, bankNameEditText, "area1", provinceCode,cityCode,new BankCardCityListener(this));
             viewc.showAtLocation(anchorView,Gravity.BOTTOM|Gravity.RIGHT,0,0);
            break;
        case R.id.add_bank_choose_province_edit_text:
            hideKeyboard();
            // The province picker is of kind "area0" and is given the current provinceCode.
            PopupWindow viewp =CityPickerDialog.createPicker(this, provinceEditText, "area0", provinceCode,new CityChangeListener(this));
            viewp.showAtLocation(anchorView,Gravity.BOTTOM|Gravity.RIGHT,0,0);
            break;
        case R.id.add_bank_submit_button:
            // bankNamestr holds the text of cityEditText, and cityNamest holds the text of
            // bankNameEditText. The placeholder checks and the submit call below use them under
            // these names.
            String bankNamestr=cityEditText.getText().toString();
            String cityNamest=bankNameEditText.getText().toString();
            String bankBranchstr=branchNameEditText.getText().toString();
            String cardNumberstr=cardNumberEditText.getText().toString();
            String ccardNumberstr=confirmCardNumberEditText.getText().toString();
            // These two checks only reject the exact placeholder strings, so any other text
            // passes, including an empty field.
            if(bankNamestr.equals("请选择银行")) {
                AppLog.showShortToast(AddBankCardAcitvity.this, "请选择开户银行"); 
                return ;
            }
            if(cityNamest.equals("请选择")) {
                AppLog.showShortToast(AddBankCardAcitvity.this, "请选择开户地点");
                return ; 
            }
            if(StringUtils.isEmpty(bankBranchstr)) {
                AppLog.showShortToast(AddBankCardAcitvity.this, "请输入开户行全称");
                return ; 
            }
            // Only the length is checked, and it must be 16 to 22 inclusive: a 19-character entry
            // passes, while 15, 23 or empty fails. Characters are not checked.
            if(cardNumberstr.length()>=16&&cardNumberstr.length()<=22) {
            }else{
                AppLog.showShortToast(AddBankCardAcitvity.this, "请输入正确的银行卡号");
                return ;
            }
            // The confirmation must match the card number exactly, character for character.
            if(!ccardNumberstr.equals(cardNumberstr)){
                AppLog.showShortToast(AddBankCardAcitvity.this, "确认银行卡号输入错误");
                return ;
            }
            // Traced by position: recive gets the branch name, city gets cityCode, bankId gets the
            // card number, bankCode gets the bankId field, and bankName gets the cityEditText
            // text.
            submitBankCard(bankBranchstr,cityCode,cardNumberstr,bankId,bankNamestr);
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Intent intent = getIntent();
        Bundle sBundle = intent.getExtras();
        realName = sBundle.getString("realName");
        idCard = sBundle.getString("idcard");
        this.setContentView(R.layout.bank_card_layout);
        initViews();
    }
     
}
