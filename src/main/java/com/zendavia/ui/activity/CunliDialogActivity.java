/*
 * Shows a short splash-style dialog. It prepares a MediaPlayer from a bundled asset, runs a frame
 * animation over ten drawables inside dialog_container, dims the window, and after two seconds
 * hands control to DialogToMainRunnable. All work happens once in onCreate, and only the container
 * is kept in a field.
 */
package com.zendavia.ui.activity;

import com.zendavia.R;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zendavia.ui.view.FrameAnimationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CunliDialogActivity extends Activity {

	/** 动画视图的容器 */
	private RelativeLayout container;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws if they are
		// requested afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cunli_dialog_activity);
		// 准备音乐
		AssetManager assets = getAssets();
		// 读取Assets文件夹内音乐
		AssetFileDescriptor fd = null;
		try {
			// The asset is opened as a descriptor with a start offset and length because it sits
			// inside the package rather than as a standalone file.
			fd = assets.openFd("music.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}

		MediaPlayer mMediaPlayer = new MediaPlayer();

		try {
			mMediaPlayer.setDataSource(fd.getFileDescriptor(),
					fd.getStartOffset(), fd.getLength());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			mMediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 获取RelativeLayout容器
		container = (RelativeLayout) findViewById(R.id.dialog_container);

		// 动画的图片
		List<Integer> imagesList = new ArrayList<Integer>();

		imagesList.add(R.drawable.flash_bg1);
		imagesList.add(R.drawable.flash_bg3);
		imagesList.add(R.drawable.flash_bg4);
		imagesList.add(R.drawable.flash_bg5);
		imagesList.add(R.drawable.flash_bg6);
		imagesList.add(R.drawable.flash_bg7);
		imagesList.add(R.drawable.flash_bg8);
		imagesList.add(R.drawable.flash_bg9);
		imagesList.add(R.drawable.flash_bg10);

		// flash_bg2 is added last, so the frame order is bg1, then bg3 through bg10, then bg2.
		imagesList.add(R.drawable.flash_bg2);

		FrameAnimationView animationView = new FrameAnimationView(this,
				imagesList, 100);
		container.addView(animationView);
		// 设置透明度
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Alpha 0.8 makes the whole window 80 percent opaque, so the screen beneath shows through.
		lp.alpha = 0.8f;
		this.getWindow().setAttributes(lp);
		Handler handler = new Handler();
		// The runnable fires 2000 ms after onCreate, however far the animation has progressed by
		// then.
		handler.postDelayed(new DialogToMainRunnable(this), 2000);

	}

}
