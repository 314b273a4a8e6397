/*
 * Single-method click callback taking a View, the same shape as ItemClickListener.
 */
package com.zendavia.ui.fragment;

import android.view.View;

public interface ViewClickListener {

	public abstract void onClick(View v);
}
