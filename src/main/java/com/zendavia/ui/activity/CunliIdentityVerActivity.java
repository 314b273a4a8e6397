/*
 * Shows the user's real-name verification state. onCreate first sends a login request with the
 * nickname and password stored for the current user, handing IdentityVerResponse this activity. It
 * then fills the name, masked ID number and status from intent extras or, when those are absent,
 * from the locally stored user. saveUser writes a user back to the local database.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zendavia.db.DbManager;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.utils.StringUtils;

import java.util.HashMap;

/**
 * 实名认证
 * 
 */
public class CunliIdentityVerActivity extends BaseActivity {

	/** 真实姓名 */
	private TextView realNameView;
	/** 身份证 */
	private TextView idCardView;
	/** 认证状态 */
	private TextView verifiedStatusView;
	private static Activity activity;
	/** 用户名 */
	private String nickName;
	/** 密码 */
	private String password;
	/** 用户账号(手机号) */
	private String mobileNo;
	/** 用户信息 */
	User user;
	/** 真实姓名 */
	private String realName;
	/** 身份证 */
	private String idCard;

	private void showIdentity() {
		DbManager dbm = DbManager.open(this);
		// Reads a fresh copy into a local that shadows the user field. If no user is stored, the
		// screen keeps its layout defaults.
		User user = dbm.getCurrentUser();
		if (user == null) {
			return;
		}
		// 1 shows the verified message, 0 clears it, and any other value leaves the layout's text.
		if (user.getIfshiming() == 1) {
			verifiedStatusView.setText("你已通过实名认证");
		} else if (user.getIfshiming() == 0) {
			verifiedStatusView.setText("");
		}
		// Extras win over stored data: the raleName extra is used whenever present, even if it is
		// empty.
		if (realName != null) {
			realNameView.setText(realName);
		} else {
			String realname = user.getRealName();
			realNameView.setText(realname);
		}
		if (idCard != null) {
			if (!StringUtils.isEmpty(idCard)) {
				// Keeps the first 6 and last 4 characters with 8 stars between, so an 18-character
				// number still shows 6 + 8 + 4 = 18 characters; at least 10 characters are needed.
				// The idCard field itself is overwritten with the masked value.
				idCard = idCard.substring(0, 6) + "********"
						+ idCard.substring(idCard.length() - 4, idCard.length());
				idCardView.setText(idCard);
			}
		} else {
			String idcard = user.getIdCard();
			if (!StringUtils.isEmpty(idcard)) {
				String safeID = idcard.substring(0, 6) + "********"
						+ idcard.substring(idcard.length() - 4, idcard.length());
				idCardView.setText(safeID);
			}
		}
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		realNameView = (TextView) findViewById(R.id.realNameView);
		idCardView = (TextView) findViewById(R.id.idCardView);
		verifiedStatusView = (TextView) findViewById(R.id.verifiedStatusView);
	}

	/**
	 * 获取用户信息
	 */
	private void loginWithSavedCredentials() {
		DbManager dbm = DbManager.open(activity);
		user = dbm.getCurrentUser();
		// Without a stored user, nickName and password remain null when they are put into the map.
		if (user != null) {
			nickName = user.getNickName();
			password = user.getPassword();
		}
		HashMap<String, String> dataMap = new NullRemovingMap();
		dataMap.put("laneUrl",
				"https://www.p2p-lender.example/invest/mobile/login.action");
		dataMap.put("name", nickName);
		dataMap.put("password", password);
		RequestHandler.create(activity).fetch(dataMap, false,
				new IdentityVerResponse(this));
	}

	// 持久化
	protected void saveUser(User user) {
		DbManager.open(activity).saveUser(user);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Runs before the layout is set, so the request is already queued by the time views are
		// bound.
		loginWithSavedCredentials();
		mobileNo = getIntent().getStringExtra("mobileNo");
		setTitle("实名认证");

		setContentLayout(R.layout.cunli_mine_ui_realname_status);
		realName = getIntent().getStringExtra("raleName");
		idCard = getIntent().getStringExtra("idCard");
		bindViews();
		showIdentity();
	}

}
