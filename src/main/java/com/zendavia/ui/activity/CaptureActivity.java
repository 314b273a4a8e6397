/*
 * Camera screen that scans a QR code and, when the text looks like a login code, passes its last
 * 17 characters to ResultActivity. The camera opens only once a preview surface exists. onResume
 * either opens it at once, if the surface survived, or registers this activity as the
 * SurfaceHolder callback and waits for surfaceCreated. onPause quits the decode handler, closes
 * the beep helper and closes the camera driver. After the driver opens, initFramingRect converts
 * the on-screen scan box into camera-resolution coordinates; getFramingRect returns that
 * rectangle, and its size is forwarded with each accepted result. Decoded text arrives in
 * handleDecodeResult, and rejected text restarts the preview after 500 ms.
 */
package com.zendavia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.Result;
import com.zendavia.R;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;
import com.zendavia.zxing.camera.CameraManager;
import com.zendavia.zxing.util.BeepManager;
import com.zendavia.zxing.util.CaptureActivityHandler;
import com.zendavia.zxing.util.InactivityTimer;

import java.io.IOException;

/**
 * Opens the camera and scans a login QR code.
 */
public final class CaptureActivity extends BaseActivity implements
        SurfaceHolder.Callback, View.OnClickListener {

    private static final String TAG = CaptureActivity.class.getSimpleName(); 
    CameraManager cameraManager;

    /**
     * Created only after the driver opens, and set to null on pause and resume, so getHandler may
     * return null and restartPreviewAfterDelay then does nothing.
     */
    private CaptureActivityHandler captureHandler;

    /**
     * Stays null until initFramingRect completes, and handleDecodeResult reads its width and
     * height.
     */
    private Rect framingRect = null;
    private BeepManager beepManager;
    private InactivityTimer inactivityTimer;
    private SurfaceView surfaceView = null;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. onResume and onPause use it to choose
     * between opening the camera directly and using the surface callback.
     */
    private boolean hasSurface = false;

    private RelativeLayout topLayout;
    private RelativeLayout scanAreaLayout;
    private ImageView scanLine;
    ImageButton flashButton;

    /**
     * A null holder throws before the try block. A second call while the camera is open is only
     * logged. IO and runtime failures while opening are caught and turned into the error dialog
     * instead of propagating.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, cameraManager, 768);
            }
            // Must follow openDriver, because the framing rectangle needs the camera resolution,
            // which is read from the opened driver.
            initFramingRect();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("相机打开出错，请稍后重试");
        builder.setPositiveButton("确定", new CaptureFinishOkListener(this));
        builder.setOnCancelListener(new CaptureFinishCancelListener(this));
        builder.show();
    }

    private void initFramingRect() {
        // 相机分辨率
        Point point = cameraManager.getCameraResolution();
        // The point's y is used as the width and x as the height, so a 1280x720 resolution gives
        // cameraWidth 720 and cameraHeight 1280.
        int cameraWidth = point.y;
        int cameraHeight = point.x;
        // 相机分辨率

        int[] scanAreaLocation = new int[2];

        scanAreaLayout.getLocationInWindow(scanAreaLocation);// 获取扫描区域在屏幕上的绝对位置
        int scanAreaX = scanAreaLocation[0]; // 获取扫描区域在屏幕上的绝对x坐标

        int statusBarHeight = getStatusBarHeight();
        // If getStatusBarHeight fails it returns 0, and the window y is then used unchanged.
        int scanAreaY = scanAreaLocation[1]- statusBarHeight; // 获取扫描区域在屏幕上的绝对y坐标

        int screenWidth = topLayout.getWidth(); // 屏幕宽（像素）
        int screenHeight = topLayout.getHeight(); // 屏幕高（像素）

        int scanAreaWidth = scanAreaLayout.getWidth(); // 扫描区域的宽度
        int scanAreaHeight = scanAreaLayout.getHeight(); // 扫描区域的高度

        // 计算在分辨率为cameraWidth*cameraHeight下，扫描区域的坐标
        int left = scanAreaX * cameraWidth / screenWidth;
        int top = scanAreaY * cameraHeight / screenHeight;
        int right = left + scanAreaWidth * cameraWidth / screenWidth;
        int bottom = top + scanAreaHeight * cameraHeight / screenHeight;
        
        // Same rectangle as Rect(left, top, right, bottom).
        framingRect =  new Rect(left, top, left + (right-left), top + (bottom-top));
    }
    /**
     * Reads the internal status_bar_height dimen by reflection. Any exception is printed and the
     * method returns 0.
     */
    private int getStatusBarHeight(){
    	Class<?> c = null;  
        Object obj = null;  
        java.lang.reflect.Field field = null;  
        int x = 0, sbar = 0;  
        try {  
            c = Class.forName("com.android.internal.R$dimen");  
            obj = c.newInstance();  
            field = c.getField("status_bar_height");  
            x = Integer.parseInt(field.get(obj).toString());  
            sbar = getResources().getDimensionPixelSize(x);  
        } catch (Exception e1) {  
            e1.printStackTrace();  
        }
        return sbar;
    }

    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * Posts the restart_preview message to the decode handler after the given delay.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
                    delayMS);
        }
    }

    public void handleDecodeResult(Result rawResult,
            Bundle bundle) {

        // The inactivity timer and the beep run for every decode, whether it is accepted or
        // rejected.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String textResult = rawResult.getText();
        
        // The text must be longer than 17 characters and contain "uuid". For a 30-character text,
        // the code is substring(13, 30). Everything else shows a toast and retries after 500 ms.
        if (textResult != null && textResult.length() > 17) {
            if (textResult.contains("uuid")) {
                String code = textResult.substring(
                        textResult.length() - 17, textResult.length());
                bundle.putInt("width", framingRect.width());
                bundle.putInt("height", framingRect.height());
                bundle.putString("result", code);
                // The incoming bundle gets the framing width, framing height and the code, it goes
                // to ResultActivity, and this screen finishes.
                startActivity(new Intent(this, ResultActivity.class)
                        .putExtras(bundle));
                this.finish();
            } else {
                AppLog.showShortToast(this, "请检查是否为示例网扫描登录的二维码");
                this.restartPreviewAfterDelay(500);
            }
        } else {
            AppLog.showShortToast(this, "请检查是否为示例网扫描登录的二维码");
            this.restartPreviewAfterDelay(500);
        }
    }
    
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Rect getFramingRect() {
        return framingRect;
    }
    
    @Override
    public void onClick(View v) { 
        switch (v.getId()) {
        case R.id.left_button_xml_id:
            // finish() does not end this method, so the "LOGIN" flag is still set to false
            // afterwards.
            this.finish();
            SettingsStore store = SettingsStore.getInstance(CaptureActivity.this);
	        	store.setBoolean("LOGIN", false);
            break; 
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleAlpha();
        cameraManager = new CameraManager(getApplication());
        // Keeps the display awake while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        this.setContentView(R.layout.capture_layout);
        
        ImageView cancelImageView = (ImageView)this.findViewById(R.id.left_button_xml_id);
        cancelImageView.setOnClickListener(this);
        surfaceView = (SurfaceView) this.findViewById(R.id.capture_preview_surface_view_xml_id);  
        topLayout = (RelativeLayout)this.findViewById(R.id.top_layout_xml_id);
        scanAreaLayout = (RelativeLayout)this.findViewById(R.id.capture_scan_area_layout_xml_id);
        scanLine = (ImageView)this.findViewById(R.id.capture_activity_scan_line_xml_id);
        flashButton = (ImageButton)this.findViewById(R.id.capture_activity_image_button_xml_id);
        flashButton.setOnClickListener(new LightToggleListener(this));
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        // Moves the scan line from the top of its parent to 0.9 of the parent's height over 3 s.
        // It repeats forever, jumping back to the start each cycle.
        TranslateAnimation mAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART );
        scanLine.startAnimation(mAnimation);
        
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped and dropped before the beep helper and the camera driver
        // are closed.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is removed, so a surface created while
        // paused does not open the camera.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so that initCamera2 builds a fresh handler for this resume.
        captureHandler = null;
        if (hasSurface) {
            initCamera2(surfaceView.getHolder());
        } else {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
        }
        inactivityTimer.onResume();
    }

    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera2 then throws IllegalStateException.
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag. Releasing the camera happens in onPause.
        hasSurface = false;
    }
}
