/*
 * Splash screen that plays a bundled GIF once and writes the current network availability into
 * AppSettings. After a two-second delay it hands control to a SplashHandler built with this
 * activity. An animation listener is also attached to the GIF. The back key is swallowed, so the
 * user cannot leave the splash while it runs.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.CommonUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 类描述：引导页 
 */
public class CunliSplashActivity extends BaseActivity {
	
	private GifImageView splashImage;
    private GifDrawable splashGif;
	private boolean splashShown = false;
	
	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		
		splashImage = (GifImageView)findViewById(R.id.splash_activity);
        try {
            splashGif = new GifDrawable(getResources(), R.drawable.splash_animation);
            // A loop count of 1 plays the animation a single time instead of repeating it.
            splashGif.setLoopCount(1);
            splashImage.setImageDrawable(splashGif);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // If the animation already reports completion, the drawable is set on the view again.
        if(splashGif.isAnimationCompleted()) {
            Log.i("test", "activity animationcompleted.22..");
            splashImage.setImageDrawable(splashGif);}
        
		splashGif.addAnimationListener(new SplashAnimationListener(this));

		AppSettings.networkAvailable = CommonUtils.isNetworkAvailable(this);
		
		preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		// Message 0 is delivered after 2000 ms; the handler decides which screen follows.
		new SplashHandler(this).sendEmptyMessageDelayed(0, 2000);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key; all other keys get the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}
}
