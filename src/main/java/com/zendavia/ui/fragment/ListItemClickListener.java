/*
 * Forwards a list item click to HomeFragment.onMenuItemClick, passing only the clicked position
 * and ignoring the row id.
 */
package com.zendavia.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment owner;

    ListItemClickListener(HomeFragment homefragment) {
        owner = homefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        owner.onMenuItemClick(i);
    }
}
