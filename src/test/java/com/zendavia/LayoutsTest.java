/*
 * Inflates every layout listed in the generated R.layout class, through a bare activity using the
 * application's theme. Fails with the name of the first layout that throws.
 */
package com.zendavia;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates under the app's theme: its view classes, tags and drawables are there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	@Test
	public void everyLayoutInflates() throws IllegalAccessException {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// Theme attributes that layouts reference resolve only once the app's theme is applied.
		activity.setTheme(activity.getApplicationInfo().theme);
		LayoutInflater inflater = LayoutInflater.from(activity);
		for (Field field : R.layout.class.getFields()) {
			try {
				// A FrameLayout parent with attach set to false lets layout_ attributes be read
				// without adding the view anywhere.
				assertNotNull(inflater.inflate(field.getInt(null), new FrameLayout(activity), false));
			} catch (RuntimeException e) {
				throw new AssertionError("layout " + field.getName(), e);
			}
		}
	}
}
