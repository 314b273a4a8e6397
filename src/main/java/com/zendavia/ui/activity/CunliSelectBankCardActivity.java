/*
 * Bank card list. Each onResume requests the account's cards with a BankCardListCallback, and a
 * BankCardListAdapter built with this activity fills the ListView. A footer row is handled by
 * AddBankCardClickListener, long presses by SelectBankCardLongClickListener, and deleteCard sends
 * a delete request for one card id. A static reference to the last created instance lets logout
 * clear the stored LOGIN flag and close the screen.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.AccountBankItem;
import com.zendavia.utils.SettingsStore;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CunliSelectBankCardActivity extends BaseActivity {

	static Activity activeInstance;

	BankCardListAdapter cardAdapter;
	private View footerView;
	List<AccountBankItem> bankCards = new ArrayList<AccountBankItem>();
	private ListView cardListView;

	private HashMap<Integer, Integer> bankIndexMap = new HashMap<Integer, Integer>();

	int selectedIndex = -1;

	private String selectedBankId = null;

	private View rootLayout;

	String realName,idCard;
	private int idCardFlag;

	/**
	 * Decodes a raw resource as RGB_565, which uses two bytes per pixel instead of the four of
	 * ARGB_8888; inPurgeable and inInputShareable allow older Android versions to reclaim the
	 * pixel memory.
	 */
	public static Bitmap decodeBitmap(Context context, int id) {
		Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = bitmapConfig;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream stream = context.getResources().openRawResource(id);
		Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
		return bitmap;
	}

	/**
	 * Acts only when an instance exists and is not finishing; it then writes false to LOGIN before
	 * finishing.
	 */
	public static void logout() {
		if (activeInstance != null && !activeInstance.isFinishing()) {
			SettingsStore.getInstance(activeInstance)
			.setBoolean("LOGIN", false);
			activeInstance.finish();
		}
	}

	final void deleteCard(String bankId) {
		HashMap<String, String> args = new NullRemovingMap();
		args.put("laneUrl",
				"https://www.lending.example/invest/mobile_se/deleteBankCard.action");
		args.put("uid", com.zendavia.global.AppSettings.currentAccount);
		args.put("bankId", bankId);
		RequestHandler.create(this).fetch(args, false,
				new DeleteBankCardCallback(this));
	}

	private void loadBankCards() {
		showloading();
		HashMap<String, String> args = new NullRemovingMap();
		args.put("laneUrl",
				"https://www.lending.example/invest/mobile_se/withdrawPage.action");
		args.put("uid", AppSettings.currentAccount);
		// Uses the static instance as the context; onCreate sets it before onResume calls this
		// method.
		RequestHandler.create(activeInstance).fetch(args, false,
				new BankCardListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activeInstance = this;
		realName = getIntent().getStringExtra("realName");
		idCard = getIntent().getStringExtra("idcard");
		// Read from SettingsStore; a value of 1 leaves the list items without a click listener.
		idCardFlag = SettingsStore.getInstance(this).getInt("IdCardClick");
		setTitle("我的银行卡");

		setContentLayout(R.layout.cunli_select_bank);

		rootLayout = findViewById(R.id.cunli_select_bank_root);

		cardListView = (ListView) findViewById(R.id.cunli_select_bank_listView);

		cardAdapter = new BankCardListAdapter(this, this);
		footerView = View.inflate(activeInstance,
				R.layout.cunli_select_bank_footer_view, null);
		cardListView.addFooterView(footerView);
		cardListView.setAdapter(cardAdapter);
		cardListView
				.setOnItemLongClickListener(new SelectBankCardLongClickListener(
						this));
		if (1 != idCardFlag) {
			cardListView
					.setOnItemClickListener(new BankCardItemClickListener(this));
		}
		footerView.setOnClickListener(new AddBankCardClickListener(this));
	}

	/**
	 * Reloading here fills the list on first display and again each time the screen resumes, and
	 * the loading indicator shows every time.
	 */
	protected void onResume() {
		loadBankCards();
		super.onResume();
	}
}
