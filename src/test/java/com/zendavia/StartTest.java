/*
 * Drives the app from its launcher through its first screens, checking each screen the flow
 * reaches. The first run goes from splash to guide to the tabs. A second AppHost then launches
 * again with the state the first run left, and it must skip the guide.
 */
package com.zendavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zendavia.ui.activity.CunliGuideActivity;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.activity.CunliSplashActivity;
import com.zendavia.testing.ServerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start, as the README's start command runs it: the launcher intent opens the
 * splash screen, the guide on a first run, then the main tabs; a later run goes straight to them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsThroughSplashAndGuideToTheTabs() {
		ServerHelper.start();
		AppHost host = new AppHost();
		assertTrue(host.launch() instanceof CunliSplashActivity);
		// 2100 ms of virtual time is enough for the splash to hand over, since both this run and
		// the later one expect the next screen after it.
		Activity guide = host.run(2100);
		assertTrue(guide instanceof CunliGuideActivity);
		((ViewPager) guide.findViewById(R.id.slides)).setCurrentItem(2);
		Activity main = host.click(R.id.startButton);
		assertTrue(main instanceof MainActivity);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_content).getVisibility());

		// A single back press on the tabs only shows the exit toast, and the tabs stay usable, as
		// the next click proves.
		host.back();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertTrue(host.click(R.id.main_tabs_mine) instanceof CunliLoginAcitvity);

		// With the same process state, a fresh launch goes from splash straight to MainActivity,
		// so the guide is shown once only.
		AppHost again = new AppHost();
		again.launch();
		assertTrue(again.run(2100) instanceof MainActivity);
	}
}
