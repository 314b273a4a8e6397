/*
 * Screen confirming that a withdrawal is finished. onCreate stores the instance, inflates
 * completed_layout, and sets up the top bar with a title and a back label.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.view.TopBarView;

public class CompletedActivity extends BaseActivity {


    private static Activity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        this.setContentView(R.layout.completed_layout);
        TopBarView topBarView = (TopBarView) this.findViewById(R.id.topbar_view_xml_id);
        topBarView.setup("提现完成", "返回", "", true, false);
        topBarView.setLiftOnclick(null);
    }

}
