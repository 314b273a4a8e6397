/*
 * Static page that introduces automatic bidding. onCreate inflates the layout, sets the top bar
 * title with a back label, and passes clicks on the contract-detail view to
 * AutomaticBidIntroClickListener. The newest instance is kept in a static field so finishIfAlive
 * can close it from elsewhere unless it is already finishing.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;

public class AutomaticBidIntroActivity extends BaseActivity {


    private static Activity instance;
    public static void finishIfAlive(){
    	if (instance != null && !instance.isFinishing())
            instance.finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.automatic_bid_intro_layout) ;
        instance = this;
        TopBarView topBarView = (TopBarView) this.findViewById(R.id.topbar_view_xml_id);
        topBarView.setup("自动投标","返回", "", true, true);
        topBarView.setLiftOnclick(null);
        
        View contractDetailTextView = this.findViewById(R.id.contract_detail_text_view_xml_id);
        contractDetailTextView.setOnClickListener(new AutomaticBidIntroClickListener (this));
    }
    
}
