/*
 * Owns the single Camera instance behind the scanner. openDriver opens the camera and sizes its
 * preview, startPreview and stopPreview track the previewing flag, and requestPreviewFrame arms a
 * one-shot callback that routes the next frame through PreviewCallback to a handler. openDriver
 * sets cameraResolution, and PreviewCallback reads it to tag each frame, so frames arriving before
 * it is set are dropped. Call openDriver before startPreview, and closeDriver to release the
 * camera.
 */
package com.zendavia.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera, shows its preview on the surface (turned for a portrait screen), switches
 * the torch, and hands single preview frames to a handler on request.
 */
public final class CameraManager {

    private final Context context;
    /**
     * One callback object serves every frame request; only its handler changes.
     */
    private final PreviewCallback previewCallback;
    private Camera camera;
    private Point cameraResolution;
    /**
     * Guards startPreview and stopPreview so each Camera call runs once per state change.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
        this.previewCallback = new PreviewCallback(this);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera if needed, shows the preview on holder and picks the preview size nearest
     * the screen's.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        // A camera that is already open is reused, so calling this again only moves the preview to
        // a new holder.
        if (theCamera == null) {
            // Camera.open with no argument gives the first back-facing camera, or null when there
            // is none.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No back camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // The sensor output is landscape. Turning it 90 degrees shows the preview upright on a
        // portrait screen, while the frame data stays landscape.
        theCamera.setDisplayOrientation(90);

        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = findPreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            // Parameters are written only when a size was found; otherwise the camera keeps its
            // default preview size.
            theCamera.setParameters(parameters);
        }
        // Read back from the camera rather than taken from size, so the stored resolution is the
        // size actually in effect.
        Camera.Size previewSize = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(previewSize.width, previewSize.height);
    }

    /**
     * The camera's sizes are landscape, so the screen's longer side is compared with their width.
     */
    private Camera.Size findPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // On a 1080 x 1920 screen, long is 1920 and short is 1080. 1920x1080 scores 0 and
            // 1280x720 scores 640 + 360 = 1000, so 1920x1080 wins. On a tie the earlier size
            // stays.
            int diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview stops first, clearing the one-shot callback and the handler before
            // release.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // With the one-shot callback and the handler cleared, a frame already in flight is not
            // delivered.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message: arg1 and arg2 are the frame's width and
     * height, obj its data.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Ignored when the camera is closed or not previewing; no frame and no message follow.
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Preview size as the camera gives it (landscape: x is the longer side).
     */
    public Point getCameraResolution() {
        // Null until openDriver has run.
        return cameraResolution;
    }

    public synchronized void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            // Does nothing while the camera is closed. The whole parameter set is read, changed
            // and written back.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
