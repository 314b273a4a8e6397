/*
 * Applies the carousel response from the server to HomeFragment. When the payload parses and its
 * result is "0", it stores the banner count, gives the menu URL list to the menu adapter, and
 * saves the banner images through DbManager. It then rebuilds the fragment's parallel banner lists
 * and calls setupBanner. A failed parse or any other result code leaves all HomeFragment state
 * unchanged.
 */
package com.zendavia.ui.fragment;

import com.zendavia.db.DbManager;
import com.zendavia.net.ResponseCallback;
import com.zendavia.ui.dao.MainCarousels;
import com.zendavia.ui.dao.MainImageUrl;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

import java.util.ArrayList;

class CarouselCallback implements ResponseCallback {
    final HomeFragment owner;

    CarouselCallback(HomeFragment homefragment) {
        owner = homefragment;
    }

    @Override
    public void callback(String response, boolean flag) {
        AppLog.logVerbose("response====" + response);
        MainCarousels maincarousels = JsonUtils.fromJson2(response, MainCarousels.class);
        if(maincarousels != null && maincarousels.getResult().equals("0"))
        {
            // bannerCount comes from getSize(), not from the length of the returned list, and it
            // is what setupBanner receives below.
            int i = maincarousels.getSize();
            owner.bannerCount = i;
            ArrayList<MainImageUrl> arraylist = maincarousels.getList();
            ArrayList<String> arraylist1 = maincarousels.getListJ();
            if(arraylist1 != null)
            {
                owner.menuItems = arraylist1;
                owner.menuAdapter.setImageUrls(arraylist1);
            }
            if(arraylist != null)
            {
                DbManager dbmanager = DbManager.open(owner.mainActivity);
                // The database copy is replaced before the in-memory lists are rebuilt, and only
                // when a list is present.
                dbmanager.replaceMainImages(arraylist);
                owner.bannerItems.clear();
                owner.bannerItems.addAll(arraylist);
                owner.imageUrls.clear();
                owner.titles.clear();
                // bannerItems now holds exactly the contents of arraylist, so indexing arraylist
                // by j stays in range. imageUrls and titles end up parallel to it, with titles
                // holding each item's jump URL.
                for(int j = 0; j < owner.bannerItems.size(); j++)
                {
                    MainImageUrl mainimageurl = arraylist.get(j);
                    owner.imageUrls.add(mainimageurl.getUrl());
                    owner.titles.add(mainimageurl.getJumpurl());
                }

                owner.setupBanner(owner.bannerCount);
            }
        }
    }
}
