/*
 * Process-wide list of activities, reached through the lazily created singleton from getInstance.
 */
package com.zendavia.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class ProjectCache {

	private static ProjectCache instance;

	private final List<Activity> activities = new ArrayList<Activity>();

	private ProjectCache() {
	}

	/**
	 * Synchronized, so two threads cannot each create an instance; the list methods themselves are
	 * not synchronized.
	 */
	public static synchronized ProjectCache getInstance() {
		if (instance == null) {
			instance = new ProjectCache();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// Duplicates are kept, and remove drops only the first matching entry.
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Finishes every activity still registered. Each one removes itself when it is destroyed.
	 */
	public void finishAll() {
		// Loops over a copy so the list can change while the loop runs. Activities that are
		// already finishing are skipped.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * Finishes every activity and empties the stack.
	 */
	public void clear() {
		finishAll();
		// Activities that remove themselves later find nothing, which ArrayList.remove allows.
		activities.clear();
	}

}
