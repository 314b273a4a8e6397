/*
 * Bridges the camera's preview callback to a Handler. setHandler stores the target and the message
 * code, and onPreviewFrame sends at most one frame there before clearing the target.
 */
package com.zendavia.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Passes one preview frame to the handler set by CameraManager.requestPreviewFrame, then waits for
 * the next request.
 */
final class PreviewCallback implements Camera.PreviewCallback {

    private final CameraManager cameraManager;
    private Handler previewHandler;
    private int previewMessage;

    PreviewCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    synchronized void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = cameraManager.getCameraResolution();
        // The frame is dropped when no handler is set, or when openDriver has not yet set the
        // resolution.
        if (previewHandler != null && resolution != null) {
            previewHandler.obtainMessage(previewMessage, resolution.x, resolution.y, data)
                    .sendToTarget();
            // Cleared so later frames are ignored until requestPreviewFrame sets a handler again.
            previewHandler = null;
        }
    }
}
