/*
 * Drives the app inside Robolectric in place of the system. start builds activities and pushes
 * them on stack with their request codes. run advances the main looper in 50 ms slices and calls
 * settle after each one. settle launches whatever the front activity asked to start, tears down
 * finishing activities and hands results back. click, type, draw and back act on the front
 * activity and then let the app run, which keeps stack in step with the real activities.
 */
package com.zendavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zendavia.ui.activity.CunliGuideActivity;
import com.zendavia.utils.CalendarUtils;
import com.zendavia.utils.SettingsStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the host's part that Android plays on a device: starts the activity the manifest names
 * as MAIN/LAUNCHER, then every activity the app asks for, keeps them on a back stack, hands a
 * result back when one started for a result finishes, and lets the clock run.
 */
public class AppHost {

	/**
	 * stack and requestCodes are parallel: entry i's code sits at index i, -1 when no result is
	 * wanted, and the last entry is the front activity.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Integer> requestCodes = new ArrayList<>();

	public AppHost() {
		// the app's requests run where they are started, so their answers are in when the clock moves on
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// a new process, as each run is on a device: the app's statics that outlive a test here start
		// over, and the framework's clock reads today's date
		ReflectionHelpers.setStaticField(SettingsStore.class, "settingsStore", null);
		ReflectionHelpers.setStaticField(CalendarUtils.class, "lastClickTime", 0L);
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
	}

	/** Starts the app as the launcher does. */
	public Activity launch() {
		Context app = RuntimeEnvironment.getApplication();
		// -1: the launched activity reports a result to no one.
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
		// run(0) still idles once, so tasks due now run and any screen the first activity starts
		// at once becomes current.
		return run(0);
	}

	/** Starts the app as the launcher does and goes on to the main tabs, through the guide on a first run. */
	public Activity launchToTabs() {
		launch();
		// 2100 ms of looper time lets delayed navigation from the first screen happen before the
		// check of where the app landed.
		Activity activity = run(2100);
		if (activity instanceof CunliGuideActivity) {
			((ViewPager) activity.findViewById(R.id.slides)).setCurrentItem(2);
			activity = click(R.id.startButton);
		}
		return activity;
	}

	/** Starts one activity of the app directly, as another app or a notification would. */
	public Activity start(Intent intent, int requestCode) {
		ActivityController<? extends Activity> existing = singleTaskInstance(intent);
		if (existing != null) {
			// singleTask: the screens above it close and it takes the intent
			while (top() != existing) {
				// Each finish is settled at once, so the stack shrinks and top() moves down before
				// the next check.
				top().get().finish();
				settle();
			}
			// As on a device, the existing instance pauses, receives the intent through
			// onNewIntent and resumes.
			existing.pause().newIntent(intent).resume();
			return existing.get();
		}
		// as on a device: the one below pauses, the new one comes up, then the one below stops
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : top();
		if (below != null) {
			below.pause();
		}
		Class<? extends Activity> type;
		try {
			// Only explicit intents work here. The component must name an Activity subclass, or
			// asSubclass throws ClassCastException.
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		stack.add(controller);
		requestCodes.add(requestCode);
		// setup runs the new activity through create, start and resume before the one below is
		// stopped.
		controller.setup();
		if (below != null) {
			below.stop();
		}
		return controller.get();
	}

	/** Lets the app run for the given time, starting and closing its activities as it asks. */
	public Activity run(long millis) {
		long step = 50;
		long elapsed = 0;
		do {
			// Math.min keeps the last slice from overshooting: run(120) idles 50, 50 and 20 ms.
			// run(0) idles 0 ms once, which still runs what is due now.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, millis - elapsed)));
			// Settling after every slice handles activities started or finished in that slice
			// before time moves on.
			settle();
			elapsed += step;
		} while (elapsed < millis);
		return current();
	}

	/** The activity in front. */
	public Activity current() {
		return stack.isEmpty() ? null : top().get();
	}

	/** Clicks the view with the given id in the activity in front, then lets the app settle. */
	public Activity click(int id) {
		View view = current().findViewById(id);
		view.performClick();
		return run(0);
	}

	/** Types the text into the view with the given id in the activity in front. */
	public void type(int id, String text) {
		((TextView) current().findViewById(id)).setText(text);
	}

	/** Lets the app run until the condition holds, waiting for its own threads too (at most 10 s). */
	public Activity await(BooleanSupplier condition) {
		// Up to 200 rounds, each of 50 ms of looper time plus 50 ms of real sleep; the sleep gives
		// the app's own threads time to finish.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			run(50);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("still waiting in " + current());
		}
		return current();
	}

	/** Draws a gesture on the pattern view with the given id, through the cells numbered 0 to 8 row by row. */
	public Activity draw(int id, int... cells) {
		View view = current().findViewById(id);
		// A view never laid out (width 0) is given 600 x 600 so that cell centres can be computed.
		if (view.getWidth() == 0) {
			int spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
			view.measure(spec, spec);
			view.layout(0, 0, 600, 600);
		}
		float cellWidth = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
		float cellHeight = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			// Cell 5 is column 2, row 1, so on 600 x 600 with no padding x = 2.5 * 200 = 500 and y
			// = 1.5 * 200 = 300.
			float x = view.getPaddingLeft() + (cell % 3 + 0.5f) * cellWidth;
			float y = view.getPaddingTop() + (cell / 3 + 0.5f) * cellHeight;
			// There is one more step than there are cells: the first is DOWN, the middle ones
			// MOVE, and the extra last step repeats the final cell as UP.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		return run(0);
	}

	/** The back key, as the user presses it. */
	public Activity back() {
		// Both halves of the key press are sent, since an activity may act on either the down or
		// the up event.
		current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return run(0);
	}

	private ActivityController<? extends Activity> singleTaskInstance(Intent intent) {
		try {
			ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
			for (ActivityController<? extends Activity> controller : stack) {
				// Only activities the manifest marks singleTask are looked for; the first match
				// from the bottom of the stack is returned.
				if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
						&& controller.get().getClass().getName().equals(info.name)) {
					return controller;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return null;
	}

	private ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	private void settle() {
		// Repeats until a full pass changes nothing, since starting or finishing one activity can
		// lead another to do the same.
		boolean changed = !stack.isEmpty();
		while (changed && !stack.isEmpty()) {
			changed = false;
			ShadowActivity.IntentForResult next = shadowOf(top().get()).getNextStartedActivityForResult();
			// Intents without a component cannot be mapped to a class by this host, so they are
			// left alone.
			if (next != null && next.intent.getComponent() != null) {
				start(next.intent, next.requestCode);
				changed = true;
			}
			Iterator<ActivityController<? extends Activity>> it = stack.iterator();
			int index = 0;
			while (it.hasNext()) {
				ActivityController<? extends Activity> controller = it.next();
				boolean front = index == stack.size() - 1;
				if (controller.get().isFinishing()) {
					Activity finished = controller.get();
					// The request code is removed at the same index as the stack entry, keeping
					// the two lists in step.
					int requestCode = requestCodes.remove(index);
					it.remove();
					// Only the front activity's finish brings the one below back. It pauses, the
					// new front receives the result when its code is 0 or more and is then
					// restarted and resumed, and the finished one stops. An activity finishing
					// lower down is only destroyed.
					if (front) {
						controller.pause();
						if (!stack.isEmpty()) {
							if (requestCode >= 0) {
								shadowOf(top().get()).receiveResult(finished.getIntent(),
										shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
							}
							top().restart().resume();
						}
						controller.stop();
					}
					controller.destroy();
					changed = true;
					// Stops after one removal because the indexes have shifted; the outer loop
					// scans again.
					break;
				}
				index++;
			}
		}
	}

	/** The user leaves the app (home key) for the given time, then comes back to the activity in front. */
	public Activity away(long millis) {
		// Pause and stop stand for the home key; run keeps timers and delayed work going while the
		// app is away.
		top().pause().stop();
		run(millis);
		top().restart().resume();
		return run(0);
	}
}
