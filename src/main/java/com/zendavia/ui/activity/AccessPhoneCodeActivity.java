/*
 * Screen where the user types the SMS verification code sent to a mobile number, either to finish
 * registering or to go on to setting a new password. onCreate reads the number, password,
 * nickname, expected code and a mode from the launching intent. In register mode it asks the
 * server to send a code right away, and in both modes it starts a 45-second countdown. The next
 * button leads to onNextClicked, which checks the typed code against verifyCode and then either
 * posts the registration or opens SetPasswordActivity. A static reference to the newest instance
 * lets other screens close it through finishIfAlive.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.CommonUtils;

import java.util.HashMap;

public class AccessPhoneCodeActivity extends BaseActivity
{

    /**
     * Set to the newest instance in onCreate and never cleared here, so finishIfAlive always acts
     * on the most recently created screen.
     */
    private static Activity instance;
    private String password;
    private String nickName;
    boolean verifyCodeSent = false;
    /**
     * Mode from the intent extra "type": 1 registers and 2 resets the password. Any other value,
     * including the default 0 when the extra is missing, leaves title null and makes the next
     * button do nothing.
     */
    private int type;
    private final int typeRegister = 1;
    private final int typeSetPassword = 2; 
    private String mobileNo;
    TextView codeTextView;
    /**
     * Expected code, first taken from the intent extra "verifyCode". Both submit paths compare the
     * user's input to it with exact String equality.
     */
    String verifyCode;
    private String title;
    private EditText codeEditText;
    private CountDownTimer countDownTimer;
    
    /**
     * Does nothing when no instance has been created yet or when the last one is already
     * finishing.
     */
    public static void finishIfAlive(){
    	if (instance != null && !instance.isFinishing())
    		instance.finish();
    }
    
    /**
     * 请求向手机号发送验证码
     */
    final void sendVerifyCode(){
        // The endpoint goes into the same parameter map under "laneUrl", next to the number and
        // the current mode. ResetPasswordCallback receives the response.
        String laneUrl="https://www.lending.example/invest/mobile/sendverifycode.action";
        HashMap<String, String> map = new NullRemovingMap();
        map.put("laneUrl",laneUrl);
        map.put("mobileNo",mobileNo);
        map.put("type", String.valueOf(type));
        RequestHandler.create(AccessPhoneCodeActivity.this).fetch(map, true, new ResetPasswordCallback(AccessPhoneCodeActivity.this));
    }
    private void submitRegister(){
    	String inputVerifyCode=codeEditText.getText().toString();//判断本栏是否为空，
        // Local checks run before any network call. Blank input stops here, and a mismatch below
        // also stops; if verifyCode is null, equals returns false, so any input is rejected.
        if(CommonUtils.isBlank(inputVerifyCode)){
            AppLog.showShortToast(this, "验证码不能为空");
            return;
        }
        if(!inputVerifyCode.equals(verifyCode)) {
            AppLog.showShortToast(this, "验证码输入错误");
            return ;
        }
        String laneUrl="https://www.lending.example/invest/mobile/register.action";
        HashMap<String, String> map = new NullRemovingMap();
        map.put("laneUrl",laneUrl);
        map.put("mobileNo",mobileNo); //手机号
        map.put("nickName",nickName);//昵称
        map.put("password",password);//密码
        // The request carries the fixed string "2" as its type, regardless of the mode field,
        // which is 1 on this path.
        map.put("type","2");
        map.put("verifyCode",inputVerifyCode); //请注明你刚刚获取的验证码
        RequestHandler.create(AccessPhoneCodeActivity.this).fetch(map, false, new AccessPhoneCodeCallback(AccessPhoneCodeActivity.this));
    }
    
    final void startCountdown(){
        // 45 000 ms with 1 000 ms ticks gives 45 ticks. The timer is handed the activity.
        countDownTimer = new ResendCodeTimer(this,45 * 1000, 1000) ;
        countDownTimer.start();
    }
    
    public void onNextClicked() {
        switch(type){
        case typeRegister:
            submitRegister();
            break;
        case typeSetPassword:
        	// The empty check comes before the comparison, so an empty input can never match an
        	// empty expected code. On success the number is passed as "name" together with the
        	// expected code, and this screen stays open.
        	if(verifyCode==null || verifyCode.isEmpty() ||!verifyCode.equals(codeEditText.getText().toString())){
        		AppLog.showShortToast(this, "验证码输入错误");
        		return;
        	}else{
	            Intent intent = new Intent(this,SetPasswordActivity.class);
	            intent.putExtra("name", mobileNo);
	            intent.putExtra("verifyCode", verifyCode);
	            startActivity(intent);
        	}
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before any content is set, which is why it runs
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        instance = this;

        Intent intent = getIntent();
        mobileNo = intent.getStringExtra("name");
        password = intent.getStringExtra("password");
        nickName = intent.getStringExtra("nickName");
        verifyCode = intent.getStringExtra("verifyCode");
        type = intent.getIntExtra("type", 0);
        // Only register mode sends a code on entry. Reset mode sends nothing and keeps the code it
        // received in the intent.
        switch(type){
        case typeRegister:
            title = getString(R.string.register);
            this.sendVerifyCode();
            break;
        case typeSetPassword:
            title = getString(R.string.reset_password);
            break;

        }
        
        setContentView(R.layout.access_phone_code_layout);
        TopBarView topBarView = (TopBarView) this.findViewById(R.id.topbar_view_xml_id);

        
        topBarView.setup(title, "返回", "",true,false);
        topBarView.setLiftOnclick(null);
        
         
        codeEditText = (EditText)findViewById(R.id.code_edit_text);

        TextView mobileTextView = (TextView)findViewById(R.id.mobile_text_view);
        
        mobileTextView.setText(mobileNo);
        
        codeTextView = (TextView)findViewById(R.id.bind_cell_phone_code_text_view_xml_id);
        codeTextView.setOnClickListener(new AccessPhoneCodeClickListener(this));

        View nextTextView = findViewById(R.id.access_code_next_text_view_xml_id);
        nextTextView.setOnClickListener(new AccessPhoneCodeClickListener2(this));
        
        // The countdown starts in both modes, after the views exist.
        this.startCountdown();
        
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // The timer is cancelled when the screen stops, and nothing in this class starts it again
        // when the screen returns.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
      
}
