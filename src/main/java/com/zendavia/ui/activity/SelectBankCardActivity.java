/*
 * Lets the user pick, delete or add a bank card for the current account, listing the cards in a
 * swipe-menu list. onCreate stores this instance in a static field, reads the name and ID-card
 * extras, and wires the adapter, menu creator and click listeners, each of which is given this
 * activity. onResume then requests the card list, so the list is fetched again every time the
 * screen comes back to the foreground. The static field lets closeActivity finish the screen from
 * other code.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.AccountBankItem;
import com.zendavia.ui.view.TopBarView;
import com.zendavia.utils.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectBankCardActivity extends BaseActivity {
	/**
	 * The most recently created instance, set in onCreate and read by closeActivity and
	 * loadBankCards.
	 */
	static Activity activity;
	private SwipeMenuListView bankCardList;
	List<AccountBankItem> bankCards = new ArrayList<AccountBankItem>();
	HashMap<Integer, Integer> bankIdPositions = new HashMap<Integer, Integer>();
	BankCardAdapter bankCardAdapter;
	/**
	 * A value of -1 means that no row is selected yet.
	 */
	int selectedPosition = -1;
	private String selectedBankId = null;
	String realName;
	String idCard;

	public static void closeActivity() {
		// Returns without touching settings when no instance exists or it is already finishing.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		SettingsStore.getInstance(activity).setBoolean(
				"LOGIN", false);
		activity.finish();
	}

	final void deleteBankCard(String bankId) {
		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "http://www.lending.example/invest/mobile_se/deleteBankCard.action");
		data.put("uid", AppSettings.currentAccount);
		data.put("bankId", bankId);
		RequestHandler.create(this).fetch(data, true,
				new DeleteBankCardCallback2(this));
	}

	private void loadBankCards() {
		HashMap<String, String> data = new NullRemovingMap<String, String>();
		data.put("laneUrl", "https://www.lending.example/invest/mobile_se/withdrawPage.action");
		data.put("uid", AppSettings.currentAccount);
		// Uses the static activity as its context, which onCreate has already set by the time
		// onResume calls this.
		RequestHandler.create(activity).fetch(data, true,
				new MentionNowCallback2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// getStringExtra gives null when the launching intent lacks the extra.
		realName = getIntent().getStringExtra("realName");
		idCard = getIntent().getStringExtra("idcard");
		setContentView(R.layout.activity_selector_bankcard);
		
		TopBarView topbar = (TopBarView) findViewById(R.id.topbar);
		topbar.setup("选择银行卡", "返回", "", true, false);
		topbar.setLiftOnclick(null);

		bankCardList = (SwipeMenuListView) findViewById(R.id.bank_card_list);
		
		bankCardAdapter = new BankCardAdapter(this, this);
		bankCardList.setAdapter(bankCardAdapter);
		BankCardMenuCreator creator = new BankCardMenuCreator(this);

		bankCardList.setMenuCreator(creator);
		bankCardList.setOnMenuItemClickListener(new BankCardMenuItemListener(
				SelectBankCardActivity.this));
		bankCardList
				.setOnItemClickListener(new BankCardItemClickListener2(SelectBankCardActivity.this));

		findViewById(R.id.add_bankcard_layout).setOnClickListener(
				new AddBankCardClickListener2(this));
	}

	

	@Override
	protected void onResume() {
		// The card list is requested before the superclass resume runs, on every resume and not
		// only the first.
		loadBankCards();
		super.onResume();
	}
}
