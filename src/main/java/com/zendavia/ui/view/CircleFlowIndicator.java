package com.zendavia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.zendavia.R;

/**
 * Draws one stroke circle per page and a fill circle whose x position follows the ViewFlow scroll
 * offset.
 */
public class CircleFlowIndicator extends View implements ViewFlowCallback,Animation.AnimationListener{
    /** The Constant STYLE_STROKE. */
    private static final int STYLE_STROKE = 0;

    /** The Constant STYLE_FILL. */
    private static final int STYLE_FILL = 1;

    /** radius of one indicator circle */
    private float radius = 4;

    /** distance between the centers of two circles, 3 x of radius by default */
    private float spacing = 2 * radius * 1.5f;

    /** Extra radius added to the current (selected) circle */
    private float selectedExtraRadius = 0.5f;

    /** Type of auto slide, values above 0 enable it */
    int autoSlideMode = 0;
    
    /** The circle stroke paint. */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The current circle fill paint. */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The view flow. */
    private ViewFlow viewFlow;

    /** The current scroll offset. */
    private int scrollOffset = 0;

    /** The width of the view flow. */
    private int viewWidth = 0;

    /** The count. */
    private int count = 5;

    /** The Animation listener. */
    public Animation.AnimationListener animaitonListener = this;

    /**
     * whether to auto hide the indicator
     */
    private boolean autoHide = false;

    Animation animation;

    /**
     * Instantiates a new circle flow indicator.
     * 
     * @param context
     *            the context
     */
    public CircleFlowIndicator(Context context) {
        super(context);
        // The fill circle is filled and the stroke circles are outlined, all in white.
        applyColors(Color.WHITE, Color.WHITE, 1, 0);
    }

    /**
     * Instantiates a new circle flow indicator.
     * 
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CunliCircleFlowIndicator);
        int fillColor = typedArray.getColor(R.styleable.CunliCircleFlowIndicator_cunli_fillColor, Color.WHITE);
        int strokeColor = typedArray.getColor(R.styleable.CunliCircleFlowIndicator_cunli_strokeColor, 0x44FFFFFF);
        int fillType = typedArray.getInt(R.styleable.CunliCircleFlowIndicator_cunli_fillType, STYLE_FILL);
        int strokeType = typedArray.getInt(R.styleable.CunliCircleFlowIndicator_cunli_strokeType, STYLE_STROKE);
        // The fallbacks 4 and 0.5f are raw pixels. Radius must be read before spacing because the
        // spacing default is derived from it.
        radius = typedArray.getDimension(R.styleable.CunliCircleFlowIndicator_cunli_radius, 4);
        spacing = typedArray.getDimension(R.styleable.CunliCircleFlowIndicator_cunli_spacing, radius * 2 * 1.5f);
        selectedExtraRadius = typedArray.getDimension(R.styleable.CunliCircleFlowIndicator_cunli_selectRadius, 0.5f);
        autoSlideMode = typedArray.getInt(R.styleable.CunliCircleFlowIndicator_cunli_autoSlideMode, 0);
        autoHide = typedArray.getBoolean(R.styleable.CunliCircleFlowIndicator_cunli_autoHideIndicator, false);

        applyColors(fillColor, strokeColor, fillType, strokeType);
    }

    /**
     * Measure the view and its content to determine the measured width and the measured height.
     * 
     * @param measureSpec
     *            A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // n circles with full radius
            result = (int) ((count - 1) * (spacing - 2 * radius) + (getPaddingLeft() + getPaddingRight() + count * 2 * radius) + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Measure the view and its content to determine the measured width and the measured height.
     * 
     * @param measureSpec
     *            A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Measure the height
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Applyes the colors.
     * 
     * @param fillColor
     *            the fill color
     * @param strokeColor
     *            the stroke color
     * @param fillType
     *            the fill type
     * @param strokeType
     *            the stroke type
     */
    private void applyColors(int fillColor, int strokeColor, int fillType, int strokeType) {

        // Unknown type values fall back to STROKE for the page circles and to FILL for the
        // selected circle.
        switch (strokeType) {
        case STYLE_FILL:
            strokePaint.setStyle(Paint.Style.FILL);
            break;
        case STYLE_STROKE:
        default:
            strokePaint.setStyle(Paint.Style.STROKE);
            break;

        }
        strokePaint.setColor(strokeColor);
        switch (fillType) {
        case STYLE_STROKE:
            fillPaint.setStyle(Paint.Style.STROKE);
            break;
        case STYLE_FILL:
        default:
            fillPaint.setStyle(Paint.Style.FILL);
            break;
        }
        fillPaint.setColor(fillColor);
    }

    /**
     * @see com.zendavia.ui.view.ViewFlowCallback#onFlowChanged(int, int, int, int)
     */
    @Override
    public void onFlowChanged(int sx, int sy, int x, int y) {
        // Every scroll shows the indicator again and starts or restarts the auto-slide task.
        setVisibility(View.VISIBLE);
        startAutoScroll();
        // viewFlow must already be set through setViewFlow before the first scroll callback.
        viewWidth = viewFlow.getWidth();
        // The modulo wraps the offset into one cycle of pages. Example: width 480 and count 5 give
        // 2400, so sx 2600 becomes 200. The zero check avoids a division by zero before layout.
        if (viewWidth * count != 0) {
            scrollOffset = sx % (viewWidth * count);
        } else {
            scrollOffset = sx;
        }

        invalidate();
    }

    /**
     * @see com.zendavia.ui.view.ViewFlowCallback#onItemSelected(android.view.View, int)
     */
    @Override
    public void onItemSelected(View view, int position) {
        // Nothing to do
    }

    /**
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    public void onAnimationEnd(Animation animation) {
        // The view hides itself when an animation that uses this listener finishes.
        setVisibility(View.GONE);
    }

    /**
     * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
     */
    public void onAnimationRepeat(Animation animation) {
        // Nothing to do
    }

    /**
     * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
     */
    public void onAnimationStart(Animation animation) {
        // Nothing to do
    }

    /**
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pageCount = count;
        final int paddingLeft = getPaddingLeft();
        float left = paddingLeft;
        for (int iLoop = 0; iLoop < pageCount; iLoop++) {
            float cx = left + radius + (iLoop * spacing);
            float cy = getPaddingTop() + radius;
            // The page circles are drawn first, so the selected circle is painted over them.
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
        float cx = 0;
        if (viewWidth != 0) {
            // Converts the pixel offset into a fraction of a page and scales it by spacing.
            // Example: offset 240 with width 480 and spacing 12 moves the circle 6 px, halfway
            // toward the second circle.
            cx = (scrollOffset * spacing / viewWidth);
        }
        cx = cx + left + radius;
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius + selectedExtraRadius, fillPaint);
    }

    /**
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Sets the circle flow indicator.
     * 
     * @param count
     *            the new circle flow indicator
     */
    public void setCircleFlowIndicator(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * Set the color to fill the circle for the currently selected page
     * 
     * @param fillColor
     */
    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * Set the color to stroke the circles for each page
     * 
     * @param strokeColor
     */
    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * Starts the indicator task, or restarts the running one, when auto slide is enabled.
     */
    private void startAutoScroll() {
        if (autoSlideMode > 0) {
            // A running task is restarted instead of a second one being started.
            if (task != null && task.running) {
                task.restart();
            } else {
                task = new IndicatorTask(this);
                task.execute();
            }
        }
    }

    private IndicatorTask task;

    /**
     * Attach the indicator to a ViewFlow
     * 
     * @param view
     */
    @Override
    public void setViewFlow(ViewFlow view) {
        // The width is 0 until the flow has been laid out. onDraw and onFlowChanged guard against
        // that value.
        startAutoScroll();
        viewFlow = view;
        viewWidth = viewFlow.getWidth();

        invalidate();
    }
}
