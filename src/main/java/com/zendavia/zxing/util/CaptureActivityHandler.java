/*
 * Drives the scan loop between the camera, the decode thread and CaptureActivity, with state as
 * the gate. state is PREVIEW while a frame is being decoded, SUCCESS at start and after a hit, and
 * DONE after quitting. Only SUCCESS lets restartPreviewAndDecode ask for a frame. DecodeHandler
 * answers each DECODE with DECODE_SUCCEEDED or DECODE_FAILED, and a failure at once requests the
 * next frame.
 */
package com.zendavia.zxing.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.Result;
import com.zendavia.R;
import com.zendavia.ui.activity.CaptureActivity;
import com.zendavia.zxing.camera.CameraManager;

/**
 * Runs on the main thread. Starts the preview and a decode thread, asks the camera for one frame
 * at a time for it, and hands a decoded code to the activity. R.id.restart_preview (sent by
 * CaptureActivity.restartPreviewAfterDelay) asks for frames again after a hit.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * Plain message codes shared with DecodeHandler; DECODE is also the message the camera's frame
     * arrives as.
     */
    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private State state;

    /**
     * decodeMode: 256 one-dimensional barcodes, 512 QR codes, 768 both.
     */
    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager,
            int decodeMode) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(activity, this, decodeThread.getLooper(), decodeMode);
        // Set to SUCCESS so the restart below passes its guard and asks for the first frame.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            // No frame is requested here, so scanning pauses until a restart_preview message
            // arrives.
            state = State.SUCCESS;
            activity.handleDecodeResult((Result) message.obj, message.getData());
        } else if (message.what == DECODE_FAILED) {
            // Nothing found in that frame: try the next one.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * Stops the preview and the decode thread; results still queued are dropped.
     */
    public void quitSynchronously() {
        // DONE is set first, so a restart_preview arriving later cannot ask for frames.
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the decode thread; an interruption just ends the wait.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Removed after the join, which also drops answers the decode thread posted while ending.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        // A restart while a frame is out (PREVIEW) or after quitting (DONE) does nothing, so at
        // most one frame request is pending.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }
}
