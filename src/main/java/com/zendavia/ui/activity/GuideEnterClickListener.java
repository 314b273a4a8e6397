/*
 * Leaves the guide by starting MainActivity and finishing the guide activity. It reaches the
 * activity through the page listener that attached this handler to the last page's button.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zendavia.MainActivity;

class GuideEnterClickListener implements View.OnClickListener {

    final GuidePageChangeListener pageListener;

    GuideEnterClickListener(GuidePageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pageListener.activity, MainActivity.class);
        pageListener.activity.startActivity(intent);
        pageListener.activity.finish();
    }
}
