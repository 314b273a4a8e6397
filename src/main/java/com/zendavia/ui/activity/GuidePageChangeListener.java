/*
 * Shows the start button only while the last guide page is selected and hides it on every other
 * page. Scroll callbacks are ignored.
 */
package com.zendavia.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final CunliGuideActivity activity;

    GuidePageChangeListener(CunliGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {

        // With three pages the button appears at position 2, and the click handler is reattached
        // each time that page is selected.
        if (arg0 == activity.pageViews.size() - 1) {
            activity.startButton.setVisibility(View.VISIBLE);
            activity.startButton.setOnClickListener(new GuideEnterClickListener(this));
        } else {
            activity.startButton.setVisibility(View.GONE);
        }
    }
}
