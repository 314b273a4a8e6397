/*
 * Turns raw preview frames into decoded codes on the decode thread's looper. The constructor
 * builds the MultiFormatReader once, with the formats chosen by decodeMode. Each DECODE message
 * carries one frame, which decode rotates, crops to the scan area and decodes. Every frame gets
 * exactly one answer, so CaptureActivityHandler always learns whether to ask for another.
 */
package com.zendavia.zxing.util;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zendavia.ui.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs on the decode thread: decodes the preview frames CaptureActivityHandler asks for and reports
 * each one back to it as DECODE_SUCCEEDED (obj: the Result) or DECODE_FAILED.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    /**
     * CaptureActivityHandler on the main thread; results are posted to it rather than handled
     * here.
     */
    private final Handler resultHandler;
    private final MultiFormatReader multiFormatReader;

    DecodeHandler(CaptureActivity activity, Handler resultHandler, Looper looper, int decodeMode) {
        super(looper);
        this.activity = activity;
        this.resultHandler = resultHandler;
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        // Bit 256 adds the one-dimensional formats and bit 512 adds QR code; 768 sets both bits
        // and adds all of them.
        if ((decodeMode & 256) != 0) {
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.RSS_14);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
        }
        if ((decodeMode & 512) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        // The format list is the only hint. It is set once and reused for every frame.
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        // Any other message code is ignored.
        if (message.what == CaptureActivityHandler.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        }
    }

    /**
     * The frame is a landscape YUV frame whose first width * height bytes are the luminance. It
     * is turned a quarter clockwise for the portrait screen, then the scan area
     * (CaptureActivity.getFramingRect, in the turned frame's pixels) is decoded.
     */
    private void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) moves to row x, column height - 1 - y of the turned frame. For
                // width 4, height 2: (0, 0) goes to index 0 * 2 + 2 - 0 - 1 = 1, the top-right of
                // the 2-wide result; (3, 1) goes to 3 * 2 + 0 = 6, its bottom-left. Only the
                // luminance plane is copied; the bytes after width * height are never read.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height swap: a 1920 x 1080 frame becomes 1080 wide and 1920 tall.
        int rotatedWidth = height;
        int rotatedHeight = width;

        // Without a scan area, or with one outside the frame, the whole frame is decoded.
        Rect area = new Rect(0, 0, rotatedWidth, rotatedHeight);
        Rect framingRect = activity.getFramingRect();
        if (framingRect != null) {
            area.intersect(framingRect);
        }

        Result rawResult = null;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth,
                rotatedHeight, area.left, area.top, area.width(), area.height(), false);
        try {
            // decodeWithState uses the hints set in the constructor instead of taking them on each
            // call.
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // no code in this frame
        } finally {
            // reset runs whether or not decoding threw, so no reader state carries over to the
            // next frame.
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            // The Result travels as obj. No bundle is attached, so getData on the main side
            // returns an empty one.
            Message.obtain(resultHandler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult)
                    .sendToTarget();
        } else {
            Message.obtain(resultHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
