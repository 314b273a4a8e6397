/*
 * Routes a tap in HomeFragment's popup according to the static AppSettings.isLoggedIn flag. That
 * flag is refreshed from settings in HotProjectFragment.onResume. Logged-out users get the login
 * screen and logged-in users the personal info screen, and the popup is dismissed after either one
 * starts.
 */
package com.zendavia.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.zendavia.global.AppSettings;
import com.zendavia.ui.activity.CunliLoginAcitvity;
import com.zendavia.ui.activity.CunliMyInfoActivity;

class LoginEntryClickListener implements View.OnClickListener {
    final HomeFragment owner;

    LoginEntryClickListener(HomeFragment homefragment) {
        owner = homefragment;
    }

    @Override
    public void onClick(View view) {
        if(!AppSettings.isLoggedIn)
        {
            Intent intent1 = new Intent(owner.mainActivity,CunliLoginAcitvity.class);
            owner.startActivity(intent1);
            owner.popupWindow.dismiss();
        } else
        {
            Intent intent = new Intent(owner.getActivity(), CunliMyInfoActivity.class);
            owner.startActivity(intent);
            owner.popupWindow.dismiss();
        }
    }
}
