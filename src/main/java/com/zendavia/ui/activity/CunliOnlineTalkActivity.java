/*
 * A support screen with two tabs: a live chat web page in a WebView, and a set of FAQ categories.
 * onCreate binds the views, starts with the FAQ tab selected, and loads the chat page right away
 * inside the hidden chat layout, so the page is already loading when the user switches tabs. A
 * single onClick handles the back button, both tabs and the four category labels. Each category
 * opens CunliQuestionListActivity with a title and an index string, and the input field's editor
 * action goes to SearchEditorActionListener.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.QuestionListItem;
import com.zendavia.utils.SettingsStore;

import java.util.List;

public class CunliOnlineTalkActivity extends BaseActivity implements View.OnClickListener {

	private TextView rechargeText;
	private TextView securityText;
	private TextView registerText;
	private TextView otherText;
	private LinearLayout faqLayout;
	private ImageView backButton;
	private Button chatTab;
	private Button faqTab;
	private LinearLayout chatLayout;
	EditText inputEdit;
	private List<QuestionListItem> questionList = null;
	private String chatUrl = "https://v1.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&lan=zh&jid=YOUR_JID";
	private WebView chatWebView;

	private void initWebView() {
		chatWebView.setVisibility(View.VISIBLE);
		WebSettings webSettings = chatWebView.getSettings();
		// The chat page loads with JavaScript enabled and wide-viewport overview scaling, so it
		// fits the screen width, while OnlineTalkWebViewClient handles its page navigation inside
		// the view.
		chatWebView.requestFocus();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		chatWebView.setWebViewClient(new OnlineTalkWebViewClient(this));
		chatWebView.loadUrl(chatUrl);
	}

	/**
	 * The title and index go in as String extras under "name" and "index"; the category taps pass
	 * the index values "1" to "4".
	 */
	private void openQuestionList(String title, String index) {
		Intent intent = new Intent(this, CunliQuestionListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("name", title);
		bundle.putString("index", index);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_question_list_new);
		// The keyboard stays hidden when the screen opens, and the window resizes when it does
		// appear, so the input field is not covered.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		backButton = (ImageView) findViewById(R.id.back_button);
		chatTab = (Button) findViewById(R.id.chat_tab);
		faqTab = (Button) findViewById(R.id.faq_tab);
		rechargeText = (TextView) findViewById(R.id.tv_recharge);
		registerText = (TextView) findViewById(R.id.tv_register);
		securityText = (TextView) findViewById(R.id.tv_security);
		otherText = (TextView) findViewById(R.id.tv_other);
		inputEdit = (EditText) findViewById(R.id.add_input);
		chatLayout = (LinearLayout) findViewById(R.id.chat_layout);
		faqLayout = (LinearLayout) findViewById(R.id.faq_layout);
		chatWebView = (WebView) findViewById(R.id.chat_webview);

		chatTab.setSelected(false);
		faqTab.setSelected(true);
		chatLayout.setVisibility(View.GONE);
		faqLayout.setVisibility(View.VISIBLE);
		// The WebView is made visible even though its chat layout is still hidden, and the page
		// loads in the background.
		chatWebView.setVisibility(View.VISIBLE);
		initWebView();
		
		backButton.setOnClickListener(this);
		chatTab.setOnClickListener(this);
		faqTab.setOnClickListener(this);
		rechargeText.setOnClickListener(this);
		securityText.setOnClickListener(this);
		registerText.setOnClickListener(this);
		otherText.setOnClickListener(this);

		inputEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			// Before closing, the LOGIN flag in SettingsStore is set to false.
			SettingsStore.getInstance(this).setBoolean("LOGIN",
					false);
			finish();
			break;
		case R.id.chat_tab:
			// Each tab shows its own layout, hides the other one and flips both selected states,
			// so only one tab ever appears active.
			chatLayout.setVisibility(View.VISIBLE);
			faqLayout.setVisibility(View.GONE);
			chatTab.setSelected(true);
			faqTab.setSelected(false);
			break;
		case R.id.faq_tab:
			chatLayout.setVisibility(View.GONE);
			faqLayout.setVisibility(View.VISIBLE);
			chatTab.setSelected(false);
			faqTab.setSelected(true);
			break;
		case R.id.tv_recharge:
			openQuestionList("充值提现", "1");
			break;
		case R.id.tv_security:
			openQuestionList("安全保障", "2");
			break;
		case R.id.tv_register:
			openQuestionList("注册", "3");
			break;
		case R.id.tv_other:
			openQuestionList("其他", "4");
			break;
		default:
			break;
		}
	}
}
