/*
 * About screen that shows the installed app version and links to a guide, a knowledge list and an
 * update check. onCreate stores the instance statically, sets the content through
 * setContentLayout, fills the version label from PackageManager, and then calls
 * checkUpdateSilently. The two update methods send the same one-parameter request and differ only
 * in the callback. AboutUpdateCallback serves the check the user starts from the update row, and
 * AboutVersionCallback serves the check made on entry.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.net.NullRemovingMap;
import com.zendavia.net.RequestHandler;
import com.zendavia.ui.base.BaseActivity;

import java.util.HashMap;

public class CunliAboutCunliNetActivity extends BaseActivity implements OnClickListener {


    private RelativeLayout updateLayout;
    private TextView knowCunliTextView;
	TextView versionTextView;
	static Activity instance;
    /**
     * Looks up the versionName of this app's own package. If the lookup throws
     * NameNotFoundException, it returns an empty string, and the label shows only its prefix.
     */
    private String getVersionName(){
        PackageManager manager = this.getPackageManager();
        String version;
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (NameNotFoundException e) {
            version="";
            e.printStackTrace();
        }
        return version;
    }
    private TextView guideTextView;  
    private TextView knowTextView;

    private TextView appVersionTextView;
    /**
     * Uses the static instance as the request context, so onCreate must have run first, which it
     * does for any click on this screen.
     */
    public void checkUpdate() {
        HashMap<String, String> map = new NullRemovingMap();
         String laneUrl="https://www.lending.example/invest/mobile/checkversion.action";
        
        map.put("laneUrl",laneUrl);
        RequestHandler.create(instance).fetch(map, false, new AboutUpdateCallback(this));
    }
    
    public void checkUpdateSilently() {
        HashMap<String, String> map = new NullRemovingMap();
         String laneUrl="https://www.lending.example/invest/mobile/checkversion.action";
        map.put("laneUrl",laneUrl);
        RequestHandler.create(instance).fetch(map, false, new AboutVersionCallback(this));
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.cunil_guide: 
            // The guide is opened with the extra "close" set to 0.
            Intent intent = new Intent(this,CunliGuideActivity.class);
            intent.putExtra("close", 0);
            this.startActivity(intent);
            break;
        case R.id.cunli_know_cunli_xml_id:
            startActivity(new Intent(this,CunliKnowCunliListActivity.class));
            break;
        case R.id.cunli_update_xml_id:
            checkUpdate();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("了解示例");
        instance=this;
        this.setContentLayout(R.layout.cunli_about_cunli_layout);
        guideTextView = (TextView)this.findViewById(R.id.cunil_guide);
        versionTextView = (TextView)this.findViewById(R.id.cunli_update_version_xml_id);
        appVersionTextView = (TextView)this.findViewById(R.id.cunli_app_version_name_xml_id);
        knowTextView = (TextView)this.findViewById(R.id.cunil_contract_xml_id);
        updateLayout = (RelativeLayout)this.findViewById(R.id.cunli_update_xml_id);
        knowCunliTextView = (TextView)this.findViewById(R.id.cunli_know_cunli_xml_id);
        
        appVersionTextView.setText("版本号"+this.getVersionName());
        //set listener
        guideTextView.setOnClickListener(this);
        // These three views send clicks to onClick, which switches on the view id. The update
        // row's id leads to checkUpdate.
        updateLayout.setOnClickListener(this);
        knowCunliTextView.setOnClickListener(this);
        // Runs each time the screen is created, before the user touches anything.
        this.checkUpdateSilently();
    }

    
}
