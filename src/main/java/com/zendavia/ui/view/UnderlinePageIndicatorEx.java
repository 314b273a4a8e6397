package com.zendavia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Underline under the current tab of a TabPageIndicator. It is also the ViewPager's page listener
 * that the TabPageIndicator forwards to.
 */
public class UnderlinePageIndicatorEx extends UnderlinePageIndicator {

	public UnderlinePageIndicatorEx(Context context) {
		super(context);
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
