/*
 * Serves the activity's pre-built page views to the pager. Each page object is the view itself,
 * added on instantiate and removed on destroy, and the count follows the list size.
 */
package com.zendavia.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

    final CunliGuideActivity activity;

    GuidePagerAdapter(CunliGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Comparing by identity works because instantiateItem returns the very view it added.
        return arg0 == arg1;
    }
}
