/*
 * Passes the project list response to HotProjectFragment.handleFeatureResponse. It then hides the
 * loading overlay only if the loadData call that created this callback showed it.
 */
package com.zendavia.ui.fragment;

import com.zendavia.net.ResponseCallback;
import com.zendavia.utils.AppLog;

/**
 *   产品 之间的回调
 * @see ResponseCallback
 */
class ProjectLoadCallback implements ResponseCallback {
    final HotProjectFragment owner;
    /**
     * Receives loadData's showLoading argument.
     */
    private final boolean loadMore;

    ProjectLoadCallback(HotProjectFragment hotfragment, boolean loadMore) {
        owner = hotfragment;
        this.loadMore = loadMore;
    }

    @Override
    public void callback(String response, boolean flag) 
    {
    	AppLog.logVerbose("response====" +response);
        owner.handleFeatureResponse(response);
        if(loadMore)
            owner.delayHideLoading();
    }

}
