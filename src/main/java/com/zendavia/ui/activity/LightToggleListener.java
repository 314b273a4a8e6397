/*
 * Toggles the camera flash on each tap, using a persisted "light_check" flag that reads as true
 * when it was never set.
 */
package com.zendavia.ui.activity;

import android.view.View;

import com.zendavia.R;
import com.zendavia.utils.SettingsStore;

class LightToggleListener implements View.OnClickListener{
	final CaptureActivity activity;
	private Boolean lightOn;
	LightToggleListener(CaptureActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A stored true means the light is off, so this tap opens the light, switches to the off
		// icon and saves false. Example: the first tap ever reads the default true, turns the
		// light on and stores false; the next tap turns it off and stores true.
		lightOn = SettingsStore.getInstance(activity).getBooleanDefaultTrue("light_check");
        if(lightOn){
            lightOn = !lightOn;
            activity.flashButton.setBackgroundResource(R.drawable.light_off_normal);
            activity.cameraManager.openLight();
            SettingsStore.getInstance(activity).setBoolean("light_check", lightOn);
        }
        else{
            lightOn = !lightOn;
            activity.flashButton.setBackgroundResource(R.drawable.light_normal);
            activity.cameraManager.offLight();
            SettingsStore.getInstance(activity).setBoolean("light_check", lightOn);
        }
		
	}
}
