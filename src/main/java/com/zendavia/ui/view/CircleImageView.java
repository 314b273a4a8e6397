/*
 * Shows the ImageView's content clipped to a circle, or to a shape with half-circle ends when the
 * view is not square. draw renders the normal ImageView output into an offscreen ARGB bitmap, then
 * erases the four corner areas outside quarter circles and copies the bitmap to the real canvas.
 * The bitmap is kept through a SoftReference and reused while it survives and matches the size.
 * onSizeChanged supplies width, height and radius. Until it has run with a positive size, nothing
 * is drawn.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Simple implementation of an ImageView with rounded corners. The corner radius
 * is half of the smaller side of the view, so the image is shown as a circle.
 *
 */
public class CircleImageView extends ImageView {

    private Paint clearPaint;
    private Paint bitmapPaint;

    private int radius;
    private int viewWidth;
    private int viewHeight;

    private SoftReference<Bitmap> cachedBitmap;

    public CircleImageView(Context context) {
        super(context);
        initPaints(context);
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints(context);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        clearPaint.setColor(Color.WHITE);
        clearPaint.setAntiAlias(true);
        
        // DST_OUT keeps destination pixels only where the drawn shape is transparent, so painting
        // an opaque corner path makes those bitmap pixels transparent rather than white.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));//计算出两幅图像相交后剩下的区域部分的颜色
        
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        // A null xfermode means normal source-over drawing, so the transparent corners of the
        // cached bitmap show whatever lies behind the view.
        bitmapPaint.setXfermode(null);
    }

    /**
     * Builds the area between the view's corner and the arc: from (0, radius) up to the corner,
     * across to (radius, 0), then a -90 degree sweep from the circle's top point back to its left
     * point. With radius 50 this cuts the 50x50 corner square outside the circle centred at (50,
     * 50).
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(0, radius);//设置起始点
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(radius, 0);//画直线
        cornerPath.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);//画圆角
        cornerPath.close();
        canvas.drawPath(cornerPath, clearPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(0, viewHeight - radius);
        cornerPath.lineTo(0, viewHeight);
        cornerPath.lineTo(radius, viewHeight);
        // The oval's bottom uses getHeight(), which equals viewHeight once onSizeChanged has run.
        cornerPath.arcTo(new RectF(0, viewHeight - radius * 2, radius * 2 + 0,
                getHeight()), 90, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, clearPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(viewWidth - radius, viewHeight);
        cornerPath.lineTo(viewWidth, viewHeight);
        cornerPath.lineTo(viewWidth, viewHeight - radius);
        // Sweeps 90 degrees from the circle's right point (angle 0) to its bottom point, closing
        // the bottom-right corner area.
        cornerPath.arcTo(new RectF(viewWidth - radius * 2, viewHeight - radius
                * 2, viewWidth, viewHeight), 0, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, clearPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(viewWidth, radius);
        cornerPath.lineTo(viewWidth, 0);
        cornerPath.lineTo(viewWidth - radius, 0);
        cornerPath.arcTo(new RectF(viewWidth - radius * 2, 0, viewWidth, radius
                * 2 + 0), -90, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, clearPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = null;

        // Nothing is drawn, not even the image, until onSizeChanged has recorded a positive size.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        if (cachedBitmap != null) {
            bitmap = cachedBitmap.get();
        }

        // A new bitmap is needed when the garbage collector cleared the soft reference, the bitmap
        // was recycled, or the view size changed.
        if (bitmap == null || bitmap.isRecycled()
                || (bitmap.getWidth() != viewWidth)
                || (bitmap.getHeight() != viewHeight)) {
            if (bitmap != null) {
                // Frees the pixel memory of the wrong-size bitmap right away instead of waiting
                // for collection.
                bitmap.recycle();
                bitmap = null;
            }
            // onSizeChanged has set a non-zero size by now (checked above), because createBitmap
            // rejects zero dimensions.
            bitmap = Bitmap.createBitmap(viewWidth, viewHeight,
                    Bitmap.Config.ARGB_8888);

            cachedBitmap = new SoftReference<Bitmap>(bitmap);
        } else {
            // A reused bitmap still holds the previous frame, so it is cleared before the image is
            // drawn again.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        Canvas cacheCanvas = new Canvas(bitmap);
        // Drawing into the offscreen canvas lets the corner erasing remove only this view's
        // pixels, not what is already on the screen canvas.
        super.draw(cacheCanvas);

        drawTopLeftCorner(cacheCanvas);
        drawTopRightCorner(cacheCanvas);
        drawBottomLeftCorner(cacheCanvas);
        drawBottomRightCorner(cacheCanvas);

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;

        // Radius is half the shorter side. A 200x120 view gets 60, so its left and right ends
        // become half circles of diameter 120 and the middle 80 px of the top and bottom edges
        // stay straight.
        int defaultRadius = (viewWidth <= viewHeight ? viewWidth : viewHeight) / 2;
        radius = defaultRadius ;
    }

}
