package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture grid driven by touch. The cells are spread evenly over the view's width and height
 * (inside the padding); a touch within 35% of the smaller cell side from a cell's centre hits that
 * cell. The first hit starts the pattern, every new cell is reported, and lifting the finger reports
 * the whole pattern.
 */
public class LockPatternView extends View {

	private static final float HIT_FACTOR = 0.35f;
	private static final float CIRCLE_FACTOR = 0.3f;

	private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>(9);
	private final boolean[][] drawn = new boolean[3][3];
	private PatternListener listener;
	private PatternDisplayMode displayMode = PatternDisplayMode.Correct;
	private boolean inProgress = false;
	private boolean tactileFeedback = true;
	private float touchX = -1;
	private float touchY = -1;

	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	private static final int COLOR_NORMAL = 0x99FFFFFF;
	private static final int COLOR_CORRECT = 0xFF2FA8E1;
	private static final int COLOR_WRONG = 0xFFF2433D;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(3);
		dotPaint.setStyle(Paint.Style.FILL);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		this.tactileFeedback = enabled;
	}

	public void setDisplayMode(PatternDisplayMode mode) {
		this.displayMode = mode;
		invalidate();
	}

	/**
	 * Empties the grid, goes back to the Correct look and reports onPatternCleared.
	 */
	public void clearPattern() {
		resetPattern();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	private void resetPattern() {
		pattern.clear();
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				drawn[row][column] = false;
			}
		}
		displayMode = PatternDisplayMode.Correct;
		inProgress = false;
		invalidate();
	}

	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
	}

	private float centerY(int row) {
		return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
	}

	/**
	 * The cell whose centre is within the hit radius of (x, y), or null.
	 */
	private PatternCell cellAt(float x, float y) {
		float radius = Math.min(cellWidth(), cellHeight()) * HIT_FACTOR;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float dx = x - centerX(column);
				float dy = y - centerY(row);
				if (dx * dx + dy * dy <= radius * radius) {
					return PatternCell.of(row, column);
				}
			}
		}
		return null;
	}

	/**
	 * Adds the cell under (x, y) if it is not in the pattern yet; the first cell starts the pattern.
	 */
	private void detectAndAddHit(float x, float y) {
		PatternCell cell = cellAt(x, y);
		if (cell == null || drawn[cell.getRow()][cell.getColumn()]) {
			return;
		}
		if (!inProgress) {
			inProgress = true;
			displayMode = PatternDisplayMode.Correct;
			if (listener != null) {
				listener.onPatternStart();
			}
		}
		drawn[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
		if (tactileFeedback) {
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
					HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		}
		if (listener != null) {
			listener.onPatternCellAdded(new ArrayList<PatternCell>(pattern));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch always starts from an empty grid.
			resetPattern();
			touchX = event.getX();
			touchY = event.getY();
			detectAndAddHit(touchX, touchY);
			invalidate();
			return true;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getHistorySize(); i++) {
				detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			touchX = event.getX();
			touchY = event.getY();
			detectAndAddHit(touchX, touchY);
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			if (!pattern.isEmpty()) {
				inProgress = false;
				invalidate();
				if (listener != null) {
					listener.onPatternDetected(new ArrayList<PatternCell>(pattern));
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = Math.min(cellWidth(), cellHeight()) * CIRCLE_FACTOR;
		int color = displayMode == PatternDisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;

		// Lines between the chosen cells, plus one to the finger while drawing.
		if (!pattern.isEmpty()) {
			path.rewind();
			for (int i = 0; i < pattern.size(); i++) {
				PatternCell cell = pattern.get(i);
				float x = centerX(cell.getColumn());
				float y = centerY(cell.getRow());
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
			if (inProgress) {
				path.lineTo(touchX, touchY);
			}
			pathPaint.setColor(color);
			pathPaint.setStrokeWidth(radius / 6f);
			canvas.drawPath(path, pathPaint);
		}

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float x = centerX(column);
				float y = centerY(row);
				if (drawn[row][column]) {
					circlePaint.setColor(color);
					dotPaint.setColor(color);
					canvas.drawCircle(x, y, radius, circlePaint);
					canvas.drawCircle(x, y, radius / 3f, dotPaint);
				} else {
					circlePaint.setColor(COLOR_NORMAL);
					canvas.drawCircle(x, y, radius, circlePaint);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// A wrap_content side takes the size of the other, so the grid stays square.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			height = width;
		} else if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			height = Math.min(width, height);
		}
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			width = Math.min(width, height);
		}
		setMeasuredDimension(width, height);
	}
}
