/*
 * Checks two rules through the real screens against the test server. The update check compares the
 * server's version number with the app's versionCode as integers, and it keeps a forced-update
 * dialog open. The scanner accepts only a text longer than 17 characters that holds "uuid", and it
 * passes that text's last 17 characters on as the code. Each case taps through AppHost and reads
 * dialogs and toasts from Robolectric's shadows.
 */
package com.zendavia.jobs;

import static com.zendavia.jobs.ServicesTest.cameraOn;
import static com.zendavia.jobs.ServicesTest.find;
import static com.zendavia.jobs.ServicesTest.lastStarted;
import static com.zendavia.jobs.ServicesTest.show;
import static com.zendavia.jobs.ServicesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zendavia.AppHost;
import com.zendavia.R;
import com.zendavia.testing.Accounts;
import com.zendavia.testing.ServerHelper;
import com.zendavia.ui.activity.CaptureActivity;
import com.zendavia.ui.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the services rest on: the version comparison and the QR text rules. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {

	/** The server's version against the manifest's versionCode (1), as integers; a forced update keeps its dialog. */
	@Test
	public void versionIsComparedWithTheVersionCode() {
		ServerHelper.start();
		try {
			AppHost host = new AppHost();
			host.launchToTabs();
			assertNull(ShadowDialog.getLatestDialog()); // the same version: nothing on start
			ServicesTest.more(host);
			host.click(R.id.setting_layout);
			Activity about = host.click(R.id.aboutLayout);
			assertEquals("已是最新版本", text(about, R.id.cunli_update_version_xml_id));
			host.click(R.id.cunli_update_xml_id);
			assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
			assertNull(ShadowDialog.getLatestDialog());

			// Server version 0 is below versionCode 1, so a manual check still reports up to date
			// and shows no dialog. The toast is reset first so that the assertion reads this
			// check's toast and not the earlier one.
			ServerHelper.setVersion("0", 0);
			ShadowToast.reset();
			host.click(R.id.cunli_update_xml_id);
			assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
			assertNull(ShadowDialog.getLatestDialog());

			// Compared as integers, 10 is greater than 1, so the plain update dialog opens.
			// Cancelling it leaves no open dialog before the next check.
			ServerHelper.setVersion("10", 0);
			host.click(R.id.cunli_update_xml_id);
			Dialog update = ShadowDialog.getLatestDialog();
			assertNotNull(find(update, "检测到新版本,是否更新版本？"));
			find(update, "取消").performClick();

			// With 1 as the second argument, the newer version 2 brings the forced dialog instead,
			// and its download button opens the download page.
			ServerHelper.setVersion("2", 1);
			host.click(R.id.cunli_update_xml_id);
			Dialog forced = ShadowDialog.getLatestDialog();
			assertNotNull(find(forced, "该版本需要强制更新,请下载更新版本"));
			find(forced, "确认下载").performClick();
			assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
			assertEquals("http://www.lending.example/invest/download.action", lastStarted().getDataString());
			// The forced dialog is still attached to its window after the download tap.
			assertTrue(forced.getWindow().getDecorView().isAttachedToWindow());
		} finally {
			// Puts back the version equal to versionCode, so later tests start with no update
			// dialog.
			ServerHelper.setVersion("1", 0);
		}
	}

	/** A scanned text must be longer than 17 characters and hold "uuid"; its last 17 characters are the code. */
	@Test
	public void qrTextMustBeALoginCodeOfAWebPage() throws Exception {
		Accounts user = Accounts.register();
		AppHost host = user.signedIn();
		CaptureActivity capture = cameraOn(host.click(R.id.home_iv_scan));
		// The first text holds "uuid" but is exactly 17 characters (5 + 12), which is not longer
		// than 17. The second text is long enough but holds no "uuid".
		String[] wrong = {"uuid=ABCDEFGHJKLM", "http://www.lending.example/invest/qrlogin.action?id=ABCDEFGHJKLMNPQRS"};
		for (String text : wrong) {
			ShadowToast.reset();
			show(capture, text);
			host.await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("请检查是否为示例网扫描登录的二维码", ShadowToast.getTextOfLatestToast());
			assertSame(capture, host.run(500)); // scanning goes on
		}

		// The last 17 characters are the seventeen Zs, which reach ResultActivity as its "result"
		// extra. The expired-code toast follows, and the confirm button is hidden.
		show(capture, "http://www.lending.example/invest/qrlogin.action?uuid=ZZZZZZZZZZZZZZZZZ");
		Activity result = host.await(() -> host.current() instanceof ResultActivity);
		assertEquals("ZZZZZZZZZZZZZZZZZ", result.getIntent().getStringExtra("result"));
		assertEquals("二维码已失效，请刷新网页", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, result.findViewById(R.id.btn_confirm).getVisibility());
	}
}
