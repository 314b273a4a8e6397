/*
 * All three ViewPager callbacks are empty, so registering this listener has no effect when pages
 * scroll, settle or are selected.
 */
package com.zendavia.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * The pager keeps the current image itself (onSaveInstanceState reads it), so page changes need
 * no action.
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final CunliImagePagerActivity activity;

    ImagePageChangeListener(CunliImagePagerActivity activity) {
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
    }
}
